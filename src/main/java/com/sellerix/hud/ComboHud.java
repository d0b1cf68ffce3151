package com.sellerix.hud;

import com.sellerix.combat.CombatTracker;
import com.sellerix.config.SelleRixConfig;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Renders the combo / hit-streak counter. Hidden when the streak is 0.
 */
public final class ComboHud {

    private ComboHud() {
    }

    /**
     * Render the combo line.
     *
     * @param ctx draw context for this frame
     */
    public static void render(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        // Same early-outs as the other HUD classes: no player, or field_1842 set.
        if (mc.field_1724 == null || mc.field_1690.field_1842) {
            return;
        }
        SelleRixConfig cfg = SelleRixConfig.get();
        if (!cfg.hudEnabled || !cfg.showCombo) {
            return;
        }

        int combo = CombatTracker.combo();
        // A streak of 0 draws nothing instead of "Combo: 0". The combo drops to 0 on damage or
        // when the player is gone.
        if (combo <= 0) {
            return;
        }

        ctx.method_25303(mc.field_1772, "Combo: " + combo,
                cfg.positions.comboX, cfg.positions.comboY, 0xFFFFFFFF);
    }
}
