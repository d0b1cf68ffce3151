// Stand-in for Fabric API's key-binding registration: the binding is live once built, so it is handed back.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) {
        // Nothing is recorded here, while Fabric API also adds the binding to the game's controls.
        return binding;
    }
}
