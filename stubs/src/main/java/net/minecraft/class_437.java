// Stand-in for Minecraft's screen (class_437): title, width and input handlers that do nothing.
package net.minecraft;

public class class_437 {
    public final class_2561 field_22785;
    public int field_22789;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
    }

    /**
     * These three always return false; Minecraft's screen passes mouse input on to its child
     * widgets.
     */
    public boolean method_25402(class_11909 click, boolean doubleClick) {
        return false;
    }

    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        return false;
    }

    public boolean method_25406(class_11909 click) {
        return false;
    }

    /** Close: back to the game. */
    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
