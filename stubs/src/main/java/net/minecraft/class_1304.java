// Stand-in for Minecraft's equipment slot (class_1304): main hand and the four armour slots.
package net.minecraft;

public enum class_1304 {
    /**
     * No offhand slot, unlike Minecraft.
     */
    field_6173, field_6169, field_6174, field_6172, field_6166
}
