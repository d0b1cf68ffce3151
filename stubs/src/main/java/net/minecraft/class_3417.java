// Stand-in for Minecraft's sound events (class_3417): the one sound the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final String field_14561 = "field_14561";
}
