package com.sellerix.hud;

import com.sellerix.combat.CombatCue;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Draws the combat cues: "LOW HEALTH" and "TOTEM CONSUMED" flashes. Driven by the
 * expiry timestamps from {@link CombatCue}.
 */
public final class CueHud {

    private CueHud() {
    }

    /**
     * Render any currently-active flash cues, centered in the upper third of the screen.
     *
     * @param ctx draw context for this frame
     */
    public static void render(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) {
            return;
        }
        int screenW = mc.method_22683().method_4486();
        int screenH = mc.method_22683().method_4502();

        // Cues start a third of the way down. At 360 px high that gives y=120, and the totem line
        // moves to 134 when both show.
        int y = screenH / 3;
        if (CombatCue.isLowHealthFlashing()) {
            drawCentered(ctx, "LOW HEALTH", screenW, y, 0xFFFF5555);
            y += 14;
        }
        if (CombatCue.isTotemFlashing()) {
            drawCentered(ctx, "TOTEM CONSUMED", screenW, y, 0xFFFFD700);
        }
    }

    private static void drawCentered(class_332 ctx, String text, int screenW, int y, int color) {
        class_310 mc = class_310.method_1551();
        int w = mc.field_1772.method_1727(text);
        // Centering uses integer halving. A 640-wide screen with 80-px text gives x=280, and text
        // wider than the screen gives a negative x.
        ctx.method_25303(mc.field_1772, text, (screenW - w) / 2, y, color);
    }
}
