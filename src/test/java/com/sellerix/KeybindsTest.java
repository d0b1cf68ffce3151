/*
 * Checks the mod's keys. H toggles the HUD and saves it to sellerix.json, and J clears the totem
 * counts. K opens the HUD editor, where a press, drag and release move a panel, and closing it
 * saves the new position.
 */
package com.sellerix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sellerix.config.SelleRixConfig;
import com.sellerix.hud.HudEditScreen;

import java.nio.file.Files;

import net.minecraft.class_11909;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class KeybindsTest extends GameTest {

    static String saved() throws Exception {
        return Files.readString(CONFIG.resolve("sellerix.json"));
    }

    @Test
    void hTogglesHudAndSaves() throws Exception {
        key('H');
        assertFalse(frame().contains("T:"));
        assertTrue(saved().contains("\"hudEnabled\": false"));
        key('H');
        assertDrawn("T:");
        assertTrue(saved().contains("\"hudEnabled\": true"));
    }

    @Test
    void jResetsTotemCounts() {
        pop(1, 35);
        pop(2, 35);
        key('J');
        assertDrawn("Totems popped — you: 0  them: 0\n");
    }

    @Test
    void kOpensEditorWhereDragMovesPanelAndCloseSaves() throws Exception {
        key('K');
        class_437 editor = MC.screen;
        assertTrue(editor instanceof HudEditScreen);
        // The click hits the stock panel at (4,4), and the drag of (96,46) moves it to (100,50).
        class_11909 click = new class_11909(10, 8);
        editor.method_25402(click, false);
        editor.method_25403(click, 96, 46);
        editor.method_25406(click);
        assertDrawn("(100,50) T:0");
        editor.method_25419();
        assertNull(MC.screen);
        assertTrue(saved().contains("\"stockX\": 100"));
    }

    @Test
    void editorClampsAtZeroAddsUpFractionsAndReleaseEndsDrag() {
        key('K');
        class_11909 click = new class_11909(5, 30);
        MC.screen.method_25402(click, false);
        // Grabs the totem panel at (4,28); a drag of (-10,-40) would give (-6,-12), which is
        // clamped to (0,0).
        MC.screen.method_25403(click, -10, -40);
        assertDrawn("(0,0) Totems popped");
        MC.screen.method_25403(click, 0.5, 0.5);
        // Two half-pixel drags make 1 each way, so fractions carry over between drag events.
        MC.screen.method_25403(click, 0.5, 0.5);
        assertDrawn("(1,1) Totems popped");
        MC.screen.method_25406(click);
        // After release, a drag must leave the panel where it was.
        MC.screen.method_25403(click, 50, 50);
        assertDrawn("(1,1) Totems popped");
    }
}
