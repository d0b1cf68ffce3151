package com.sellerix.hud;

import com.sellerix.config.SelleRixConfig;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;

/**
 * Shows how far away the crosshair target currently is. Distance is measured
 * eye-to-target.
 */
public final class ReachHud {

    private ReachHud() {
    }

    /**
     * Render the reach/distance readout if the crosshair is on an entity
     * (not terrain or empty space).
     *
     * @param ctx draw context for this frame
     */
    public static void render(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) {
            return;
        }
        SelleRixConfig cfg = SelleRixConfig.get();
        if (!cfg.hudEnabled || !cfg.showReach) {
            return;
        }

        double reach = currentTargetReach(mc);
        // NaN marks "no entity targeted". NaN never equals itself, so it must be tested with
        // isNaN.
        if (Double.isNaN(reach)) {
            return;
        }

        // Two decimals, so 2.8647 shows as "2.86m". String.format uses the default locale, so the
        // separator may be a comma.
        String text = String.format("%.2fm", reach);

        int screenW = mc.method_22683().method_4486();
        int screenH = mc.method_22683().method_4502();
        // Placed just right of and above screen centre, beside the crosshair. A 640x360 screen
        // gives (330, 172).
        int x = screenW / 2 + 10;
        int y = screenH / 2 - 8;

        ctx.method_25303(mc.field_1772, text, x, y, 0xFFFFFF55);
    }

    /**
     * Distance to the current entity crosshair target, measured from eye position,
     * or {@code NaN} when not looking at an entity.
     */
    private static double currentTargetReach(class_310 mc) {
        if (mc.field_1724 == null) {
            return Double.NaN;
        }
        if (mc.field_1765 instanceof class_3966 entityHit) {
            class_243 eye = mc.field_1724.method_33571();
            // The distance runs to the hit point on the target, not to its centre or feet.
            class_243 hitPos = entityHit.method_17784();
            return eye.method_1022(hitPos);
        }
        return Double.NaN;
    }
}
