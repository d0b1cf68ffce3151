/*
 * Checks server profiles. The save-profile key stores the current settings under the current
 * server's name, a join applies them, and load reads them back from sellerix-profiles.json. A null
 * or malformed file keeps the profiles already loaded. Closing the Mod Menu config screen must
 * return to the screen it was opened from.
 */
package com.sellerix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sellerix.config.SelleRixConfig;
import com.sellerix.config.ServerProfiles;
import com.sellerix.input.Keybinds;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_642;

import org.junit.jupiter.api.Test;

class ConfigTest extends GameTest {
    static final Path PROFILES = CONFIG.resolve("sellerix-profiles.json");

    @Test
    void saveProfileKeyStoresAndJoinAppliesAndLoadReads() throws Exception {
        // With the key bound to 'P', key('P') saves showCombo false as the profile of pvp.test,
        // the server GameTest sets.
        Keybinds.saveServerProfile.code = 'P';
        SelleRixConfig cfg = SelleRixConfig.get();
        cfg.showCombo = false;
        key('P');
        cfg.showCombo = true;
        join();
        assertFalse(cfg.showCombo);

        // Renaming the saved entry inside the file before load shows that the later join applies
        // what was read from disk.
        Files.writeString(PROFILES, Files.readString(PROFILES).replace("\"pvp.test\"", "\"file.test\""));
        ServerProfiles.load();
        cfg.showCombo = true;
        MC.currentServer = new class_642("file.test");
        join();
        assertFalse(cfg.showCombo);
    }

    @Test
    void joinWithoutProfileOrServerEntryKeepsSettings() {
        SelleRixConfig cfg = SelleRixConfig.get();
        cfg.showReach = false;
        MC.currentServer = new class_642("no-profile.test");
        join();
        MC.currentServer = null;
        join();
        assertFalse(cfg.showReach);
    }

    @Test
    void nullOrMalformedProfilesFileKeepsProfiles() throws Exception {
        SelleRixConfig cfg = SelleRixConfig.get();
        cfg.showPingFps = false;
        ServerProfiles.saveForServer("kept.test");
        // A JSON null and a truncated object must both leave kept.test's saved profile in place.
        for (String content : new String[] {"null", "{\"kept.test\": {"}) {
            Files.writeString(PROFILES, content);
            ServerProfiles.load();
        }
        cfg.showPingFps = true;
        MC.currentServer = new class_642("kept.test");
        join();
        assertFalse(cfg.showPingFps);
    }

    @Test
    void modMenuScreenReturnsToItsParent() {
        class_437 parent = new class_437(class_2561.method_43470("Mods")) { };
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        modMenu.getModConfigScreenFactory().create(parent).method_25419();
        assertSame(parent, MC.screen);
    }
}
