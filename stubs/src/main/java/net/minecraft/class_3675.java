// Stand-in for Minecraft's input utilities (class_3675): the input types.
package net.minecraft;

public final class class_3675 {
    /** Input type: keyboard key or mouse button. */
    public enum class_307 {
        /**
         * No scancode type, unlike Minecraft.
         */
        field_1668, field_1672
    }
}
