// Stand-in for Fabric API's key binding helper.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) {
        class_310.KEYS.add(binding);
        return binding;
    }
}
