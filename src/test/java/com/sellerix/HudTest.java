/*
 * Checks each HUD line from one rendered frame: stock counts, the low-durability warning, reach,
 * ping and FPS, and the switches that hide lines. give and worn put stacks into the player's
 * inventory and equipment before a frame is drawn.
 */
package com.sellerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sellerix.config.SelleRixConfig;

import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3966;
import net.minecraft.class_640;
import net.minecraft.class_642;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {

    void give(class_1792 item, int count) {
        player.inventory.stacks.add(new class_1799(item, count));
    }

    class_1799 worn(class_1304 slot, String name, int damage) {
        // With 100 passed for the item, damage d reads as 100 - d percent, so 90 gives 10%.
        class_1799 stack = new class_1799(new class_1792(name, 100), 1);
        stack.damage = damage;
        player.equipment.put(slot, stack);
        return stack;
    }

    @Test
    void startLoadsProfilesAndRegistersHudTickAndJoin() {
        assertDrawn("(4,4) T:0  G:0  C:0  P:0\n");
        key('H');
        assertFalse(SelleRixConfig.get().hudEnabled);
        // start.test exists only in the profiles file GameTest writes before start, so this join
        // shows the profiles were loaded at start.
        MC.currentServer = new class_642("start.test");
        join();
        assertFalse(SelleRixConfig.get().showReach);
    }

    @Test
    void stockCountsSplitStacksAndBothApples() {
        give(class_1802.field_8288, 1);
        give(class_1802.field_8288, 2);
        give(class_1802.field_8463, 16);
        give(class_1802.field_8367, 3);
        give(class_1802.field_8301, 64);
        give(class_1802.field_8634, 8);
        give(class_1802.field_8634, 8);
        // Split stacks add up: 1 + 2 give T:3, 16 + 3 of the two apple items give G:19, and 8 + 8
        // give P:16.
        assertDrawn("(4,4) T:3  G:19  C:64  P:16\n");
    }

    @Test
    void durabilityWarningUnderStock() {
        worn(class_1304.field_6174, "Chestplate", 90);
        assertDrawn("(4,16) LOW DURABILITY: Chestplate 10%\n");
    }

    @Test
    void durabilityRules() {
        class_1799 helmet = worn(class_1304.field_6169, "Helmet", 84);
        // 84 leaves 16%, above the limit, while 85 leaves 15%, which already warns, so the 15%
        // limit is inclusive.
        assertFalse(frame().contains("LOW DURABILITY"), "16% is above the 15% limit");
        helmet.damage = 85;
        assertDrawn("LOW DURABILITY: Helmet 15%\n");
        worn(class_1304.field_6166, "Boots", 85);
        worn(class_1304.field_6173, "Sword", 85);
        assertDrawn("LOW DURABILITY: Helmet 15%\n");
        // A plain stack in the Sword slot must not stop the Helmet warning.
        player.equipment.put(class_1304.field_6173, new class_1799(class_1802.field_8288, 1));
        assertDrawn("LOW DURABILITY: Helmet 15%\n");
        worn(class_1304.field_6173, "Sword", 86);
        assertDrawn("LOW DURABILITY: Sword 14%\n");
    }

    @Test
    void reachFromEyesToHitPointOnlyOnEntity() {
        assertFalse(frame().contains("(330,172)"));
        MC.field_1765 = new class_3966(other, new class_243(0, 1.62, 2.5));
        // The expected 2.5 is the hit point's distance from eyes at height 1.62 over the origin,
        // drawn with two decimals; with no entity hit, nothing is drawn there.
        assertDrawn(String.format("(330,172) %.2fm\n", 2.5));
    }

    @Test
    void pingAndFpsOrFpsAlone() {
        handler.playerList.put(player.uuid, new class_640(42));
        // Ping is added only while the player's own entry is in the player list.
        assertDrawn("(4,52) FPS: 60  Ping: 42ms\n");
        handler.playerList.clear();
        assertDrawn("(4,52) FPS: 60\n");
    }

    @Test
    void switchesHideLines() throws Exception {
        MC.field_1765 = new class_3966(other, new class_243(0, 1, 2));
        attack();
        SelleRixConfig cfg = SelleRixConfig.get();
        Map<String, String> lines = Map.of("showStock", "T:", "showTotemCount", "Totems popped",
                "showCombo", "Combo: 1", "showReach", "(330,172)", "showPingFps", "FPS:");
        // Each switch is turned back on after its check, so the unordered Map.of iteration cannot
        // hide a later line.
        for (Map.Entry<String, String> line : lines.entrySet()) {
            assertDrawn(line.getValue());
            SelleRixConfig.class.getField(line.getKey()).setBoolean(cfg, false);
            assertFalse(frame().contains(line.getValue()), line.getKey());
            SelleRixConfig.class.getField(line.getKey()).setBoolean(cfg, true);
        }
        cfg.hudEnabled = false;
        assertEquals("", frame());
        cfg.hudEnabled = true;
        // With that option on, even the low-health cue fired by this tick draws nothing.
        MC.field_1690.field_1842 = true;
        player.health = 5;
        tick();
        assertEquals("", frame(), "F1 hides everything, cues too");
    }
}
