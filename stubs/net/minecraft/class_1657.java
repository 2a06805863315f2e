// Stand-in for the game's player: a named entity wearing gear in its equipment slots.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1657 extends class_1297 {
    final String name;
    public final Map<class_1304, class_1799> gear = new EnumMap<>(class_1304.class);

    public class_1657(String name, class_243 pos, class_243 look) {
        super(pos, look);
        this.name = name;
    }

    public String method_5820() {
        return name;
    }

    public class_1799 method_6118(class_1304 slot) {
        return gear.getOrDefault(slot, class_1799.field_8037);
    }
}
