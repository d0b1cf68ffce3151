package com.sellerix.combat;

import com.sellerix.config.SelleRixConfig;

import net.minecraft.class_1109;
import net.minecraft.class_310;
import net.minecraft.class_3417;

/**
 * Fires short-lived visual cues (rendered by {@link com.sellerix.hud.CueHud}) when the
 * local player hits a low-health threshold or consumes a totem.
 */
public final class CombatCue {

    /** How long each cue flashes on screen, in ms. */
    private static final long FLASH_DURATION_MS = 1_000L;

    /** Raised when health drops to/below the threshold. Read by {@link #isLowHealthFlashing()}. */
    private static long lowHealthFlashUntil = 0L;
    /** Raised when the local player consumes a totem. Read by {@link #isTotemFlashing()}. */
    private static long totemFlashUntil = 0L;

    private CombatCue() {
    }

    /** Called by {@link CombatTracker} when local health first crosses the low threshold. */
    public static void onLowHealth() {
        // A new trigger restarts the window from now rather than adding to it. Fired at t=5000,
        // the cue shows until t=5999.
        lowHealthFlashUntil = System.currentTimeMillis() + FLASH_DURATION_MS;
        playCueSound();
    }

    /** Called by {@link TotemTracker} when the local player pops a totem. */
    public static void onTotemConsumed() {
        totemFlashUntil = System.currentTimeMillis() + FLASH_DURATION_MS;
        playCueSound();
    }

    private static void playCueSound() {
        // Only the sound follows this toggle. The flash window is set either way.
        if (!SelleRixConfig.get().cueSoundEnabled) {
            return;
        }
        class_310 mc = class_310.method_1551();
        mc.method_1483().method_4873(
                class_1109.method_4758(class_3417.field_14561, 1.0F));
    }

    /** Whether the low-health flash should currently be visible. */
    public static boolean isLowHealthFlashing() {
        // The comparison is strict and the field starts at 0, so nothing flashes before the first
        // trigger.
        return System.currentTimeMillis() < lowHealthFlashUntil;
    }

    /** Whether the totem-consumed flash should currently be visible. */
    public static boolean isTotemFlashing() {
        return System.currentTimeMillis() < totemFlashUntil;
    }
}
