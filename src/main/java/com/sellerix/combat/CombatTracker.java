package com.sellerix.combat;

import com.sellerix.config.SelleRixConfig;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3966;

/**
 * Per-tick combat state the combat modules read from: combo counter
 * and health-based combat cues. The low-health threshold comes from
 * {@link SelleRixConfig}.
 */
public final class CombatTracker {

    /** True once health has crossed below the low threshold, until it rises back above. */
    private static boolean lowHealthLatched = false;

    /** Player health on the previous tick, to detect "you were just damaged". */
    private static float lastHealth = Float.NaN;

    /** Whether the attack key was held on the previous tick, so a held key counts once. */
    private static boolean attackHeld = false;

    /** Running hit streak. Attacking increments; taking damage resets. */
    private static int combo = 0;

    private CombatTracker() {
    }

    /** Current combo (hit streak) count. */
    public static int combo() {
        return combo;
    }

    /** Register the per-tick detector. */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(CombatTracker::onClientTick);
    }

    private static void onClientTick(class_310 mc) {
        // With no player everything resets, so the next join starts at combo 0. The NaN health
        // means its first tick is not read as damage.
        if (mc.field_1724 == null) {
            lowHealthLatched = false;
            lastHealth = Float.NaN;
            combo = 0;
            return;
        }

        float health = mc.field_1724.method_6032();

        // Combo: an attack connected if the attack key was just pressed while
        // targeting a living entity. The held state is read: the queued presses are the game's,
        // which it has already taken for its own attack by this end-of-tick hook.
        boolean attackDown = mc.field_1690.field_1886.method_1434();
        if (attackDown && !attackHeld
                && mc.field_1765 instanceof class_3966 entityHit
                && entityHit.method_17782() instanceof class_1309 living
                && living.method_5805()) {
            combo++;
        }
        attackHeld = attackDown;
        // Getting hurt breaks the streak.
        if (!Float.isNaN(lastHealth) && health < lastHealth) {
            combo = 0;
        }

        // Health 0 is excluded, so death does not fire the cue. With threshold 6, going from 7 to
        // 5 fires once, 5 to 4 stays quiet, and back to 8 re-arms.
        boolean low = health > 0.0f
                && health <= SelleRixConfig.get().lowHealthThreshold;

        // Fire a cue only on the transition just below the threshold, and re-arm
        // when health recovers above it — avoids spamming every tick at low HP.
        if (low && !lowHealthLatched) {
            CombatCue.onLowHealth();
            lowHealthLatched = true;
        } else if (!low) {
            lowHealthLatched = false;
        }

        // Must stay last so the damage check compares against the previous tick.
        lastHealth = health;
    }
}
