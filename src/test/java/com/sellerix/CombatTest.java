/*
 * Drives the mod's combat tracking with entity status packets, ticks and attack presses, then
 * checks the drawn HUD frame and the sounds the sound manager recorded. Each feature is checked
 * along with its no-count and reset cases: the totem counts, the low-health and totem cues with
 * their single CUE sound, and the combo counter.
 */
package com.sellerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sellerix.combat.CombatTracker;
import com.sellerix.config.SelleRixConfig;

import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_3417;
import net.minecraft.class_3675;
import net.minecraft.class_3966;

import org.junit.jupiter.api.Test;

class CombatTest extends GameTest {
    /**
     * The sound each cue must record exactly once; it is compared by equals with the sound
     * manager's played list.
     */
    static final class_1109 CUE = class_1109.method_4758(class_3417.field_14561, 1.0F);

    @Test
    void totemPopsCountYoursAndTheirs() {
        pop(1, 35);
        pop(2, 35);
        pop(2, 35);
        assertDrawn("(4,28) Totems popped — you: 1  them: 2\n");
    }

    @Test
    void otherStatusesAndNonPlayersCountNothing() {
        // Status 3 on the player and status 35 on entity 3, which is not a player, must both leave
        // the counts at 0.
        pop(1, 3);
        handler.world.add(new class_1309(3));
        pop(3, 35);
        assertDrawn("Totems popped — you: 0  them: 0\n");
    }

    @Test
    void ownPopFlashesAndSounds() {
        pop(1, 35);
        assertDrawn("(278,120) TOTEM CONSUMED\n");
        assertEquals(List.of(CUE), MC.soundManager.played);
    }

    @Test
    void noSoundWhenCueSoundOffButFlashShows() {
        SelleRixConfig.get().cueSoundEnabled = false;
        pop(1, 35);
        assertDrawn("TOTEM CONSUMED");
        assertTrue(MC.soundManager.played.isEmpty());
    }

    @Test
    void lowHealthFlashesAndSoundsOnce() {
        player.health = 6;
        tick();
        tick();
        assertDrawn("(290,120) LOW HEALTH\n");
        assertEquals(List.of(CUE), MC.soundManager.played);
        pop(1, 35);
        // The totem line drops to y 134, under the low-health line at 120, so the two cues stack
        // 14 apart.
        assertDrawn("(278,134) TOTEM CONSUMED\n");
    }

    @Test
    void lowHealthCueRearmsAboveAndNeverAtZero() {
        // Traced: 7 plays nothing, 5 plays, 4 stays quiet while still low, 8 rearms, 5 plays
        // again, 8 rearms, and 0 plays nothing.
        float[] healths = {7, 5, 4, 8, 5, 8, 0};
        int[] sounds = {0, 1, 1, 1, 2, 2, 2};
        for (int i = 0; i < healths.length; i++) {
            player.health = healths[i];
            tick();
            assertEquals(sounds[i], MC.soundManager.played.size(), "at health " + healths[i]);
        }
    }

    @Test
    void comboCountsPressesOnLivingTargetAndHeldKeyOnce() {
        MC.field_1765 = new class_3966(other, new class_243(0, 1, 2));
        attack();
        // A press held over two ticks adds only one hit, so the combo reaches 2; the later attack
        // on the target at health 0 adds none.
        class_304.press(class_3675.class_307.field_1672, 0);
        tick();
        tick();
        class_304.release(class_3675.class_307.field_1672, 0);
        other.health = 0;
        attack();
        assertDrawn("(4,40) Combo: 2\n");
    }

    @Test
    void damageOrNoPlayerResetsCombo() {
        MC.field_1765 = new class_3966(other, new class_243(0, 1, 2));
        attack();
        player.health = 19;
        tick();
        assertFalse(frame().contains("Combo"));
        attack();
        MC.field_1724 = null;
        tick();
        assertEquals(0, CombatTracker.combo());
    }
}
