package com.sellerix.hud;

import com.sellerix.combat.TotemTracker;
import com.sellerix.config.SelleRixConfig;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Renders the totem-pop counter: your pops vs opponents'.
 */
public final class TotemHud {

    private TotemHud() {
    }

    /**
     * Render the pop counter if the totem module is enabled.
     *
     * @param ctx draw context for this frame
     */
    public static void render(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) {
            return;
        }
        SelleRixConfig cfg = SelleRixConfig.get();
        if (!cfg.hudEnabled || !cfg.showTotemCount) {
            return;
        }

        // Counts come from TotemTracker's static totals, which only reset() clears, so they carry
        // over between servers.
        String line = "Totems popped — you: " + TotemTracker.selfPops()
                + "  them: " + TotemTracker.opponentPops();

        // The default y=28 places this line below the stock line and its durability warning at
        // y=16.
        ctx.method_25303(mc.field_1772, line,
                cfg.positions.totemX, cfg.positions.totemY, 0xFFFFFFFF);
    }
}
