// Stand-in for Minecraft's window (class_1041): framebuffer size and GUI scale.
package net.minecraft;

public class class_1041 {
    public int width = 1280;
    public int height = 720;
    public int scale = 2;

    public int method_4486() {
        // Truncates; Minecraft rounds scaled sizes up.
        return width / scale;
    }

    public int method_4502() {
        return height / scale;
    }
}
