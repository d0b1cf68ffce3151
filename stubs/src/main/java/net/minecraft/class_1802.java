// Stand-in for Minecraft's items (class_1802): the ones the stock HUD counts.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8288 = new class_1792("Totem of Undying", 0);
    public static final class_1792 field_8463 = new class_1792("Golden Apple", 0);
    public static final class_1792 field_8367 = new class_1792("Enchanted Golden Apple", 0);
    public static final class_1792 field_8301 = new class_1792("End Crystal", 0);
    public static final class_1792 field_8634 = new class_1792("Ender Pearl", 0);
}
