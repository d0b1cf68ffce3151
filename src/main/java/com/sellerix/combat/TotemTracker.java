package com.sellerix.combat;

import net.minecraft.class_1657;
import net.minecraft.class_310;

/**
 * Tracks totem-of-undying pops — both your own usage and, best-effort, opponents.
 */
public final class TotemTracker {

    /** Times the local player has popped a totem this session. */
    private static int selfPops = 0;
    /** Times any other visible player has popped a totem this session. */
    private static int opponentPops = 0;

    private TotemTracker() {
    }

    /**
     * Called when a player pops a totem. Distinguishes self vs opponent by comparing
     * UUIDs against the local player.
     *
     * @param player the player whose totem fired the pop
     */
    public static void onPop(class_1657 player) {
        class_310 mc = class_310.method_1551();
        // Players are compared by UUID, not by object. With no local player, every pop counts as
        // an opponent's.
        if (mc.field_1724 != null && player.method_5667().equals(mc.field_1724.method_5667())) {
            selfPops++;
            CombatCue.onTotemConsumed();
        } else {
            opponentPops++;
        }
    }

    /** Times the local player has popped a totem this session. */
    public static int selfPops() {
        return selfPops;
    }

    /** Times other visible players have popped a totem this session. */
    public static int opponentPops() {
        return opponentPops;
    }

    /** Reset session counters. */
    public static void reset() {
        // This is the only place the static counters return to 0, so until it is called they carry
        // over across servers.
        selfPops = 0;
        opponentPops = 0;
    }
}
