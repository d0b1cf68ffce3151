package com.sellerix.hud;

import com.sellerix.config.SelleRixConfig;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_640;

/**
 * Renders ping and FPS. Ping is read from the client's playerlist
 * entry for the local player.
 */
public final class PingFpsHud {

    private PingFpsHud() {
    }

    /**
     * Render the ping/FPS line.
     *
     * @param ctx draw context for this frame
     */
    public static void render(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) {
            return;
        }
        SelleRixConfig cfg = SelleRixConfig.get();
        if (!cfg.hudEnabled || !cfg.showPingFps) {
            return;
        }

        int fps = mc.method_47599();
        int ping = currentPing(mc);

        // -1 means no ping is available, so the ping part is dropped instead of showing "-1ms". A
        // real 0 ms still shows.
        String text = ping >= 0
                ? "FPS: " + fps + "  Ping: " + ping + "ms"
                : "FPS: " + fps;

        ctx.method_25303(mc.field_1772, text,
                cfg.positions.pingFpsX, cfg.positions.pingFpsY, 0xFFFFFFFF);
    }

    /**
     * Return the local player's current ping in ms, or -1 if there is no player,
     * network handler or playerlist entry.
     */
    private static int currentPing(class_310 mc) {
        // Repeats the player check from render so the helper stands on its own.
        if (mc.field_1724 == null) {
            return -1;
        }
        class_634 handler = mc.method_1562();
        if (handler == null) {
            return -1;
        }
        // Looked up by the local player's UUID. A missing entry gives -1.
        class_640 entry = handler.method_2871(mc.field_1724.method_5667());
        return entry == null ? -1 : entry.method_2959();
    }
}
