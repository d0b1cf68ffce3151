// Stand-in for Minecraft's game options (class_315): the attack key and F1's HUD-hidden flag.
package net.minecraft;

public class class_315 {
    /** Attack: the left mouse button. */
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, 0,
            class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "gameplay")));
    /** HUD hidden (F1). */
    public boolean field_1842;
}
