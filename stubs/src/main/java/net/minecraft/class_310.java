// Stand-in for Minecraft's client (class_310): the one instance, with what the mod reads and the host sets.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** Local player; null when not in a world. */
    public class_1657 field_1724;
    public final class_315 field_1690 = new class_315();
    /** Crosshair target: a class_3966 when it is an entity, else anything or null. */
    public Object field_1765;
    public final class_327 field_1772 = new class_327();
    public class_642 currentServer;
    public final class_1144 soundManager = new class_1144();
    public final class_1041 window = new class_1041();
    public int fps;
    public class_634 networkHandler;
    public class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** One game tick: the game takes the attack key's presses (it attacks), then END_CLIENT_TICK runs. */
    public void method_1574() {
        // START_CLIENT_TICK never fires here, unlike Fabric in Minecraft's tick.
        while (field_1690.field_1886.method_1436()) {
            // each press is one attack
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public class_642 method_1558() {
        return currentServer;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1041 method_22683() {
        return window;
    }

    public int method_47599() {
        return fps;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    /** Sets the current screen, sized to the window; null returns to the game. */
    public void method_1507(class_437 screen) {
        // Sets width only; Minecraft also sets height, calls the screen's init and removes the old
        // screen.
        if (screen != null) {
            screen.field_22789 = window.method_4486();
        }
        this.screen = screen;
    }
}
