// Stand-in for the game's enchantments of a stack: each enchantment entry with its level, in order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_9304 extends LinkedHashMap<class_6880<class_1887>, Integer> {
    public Set<Map.Entry<class_6880<class_1887>, Integer>> method_57539() {
        return entrySet();
    }
}
