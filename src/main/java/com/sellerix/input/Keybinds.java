/*
 * Registers four keybinds under one shared category and, at the end of every client tick, polls
 * them to flip and persist the HUD flag, reset totem tracking, open the HUD editor screen, or save
 * a profile for the current server entry. register() must run once before the public fields are
 * read, since they stay null until it assigns them.
 */
package com.sellerix.input;

import com.sellerix.SelleRixClient;
import com.sellerix.combat.TotemTracker;
import com.sellerix.config.ServerProfiles;
import com.sellerix.config.SelleRixConfig;
import com.sellerix.hud.HudEditScreen;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_642;

import org.lwjgl.glfw.GLFW;

/** Owns all keybinds; effects applied via END_CLIENT_TICK poll loops. */
public final class Keybinds {

    /**
     * All four binds share this category, built from the id sellerix:main.
     */
    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655(SelleRixClient.MOD_ID, "main"));

    public static class_304 toggleHud;
    public static class_304 resetTotems;
    public static class_304 openHudEditor;
    public static class_304 saveServerProfile;

    private Keybinds() {}

    public static void register() {
        toggleHud = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.sellerix.toggle_hud", class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H, CATEGORY));
        resetTotems = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.sellerix.reset_totems", class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J, CATEGORY));
        openHudEditor = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.sellerix.open_hud_editor", class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K, CATEGORY));
        // GLFW_KEY_UNKNOWN leaves this bind with no default key, so the player must assign one
        // before it can fire.
        saveServerProfile = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.sellerix.save_server_profile", class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_UNKNOWN, CATEGORY));

        // The callback runs after each client tick, so every effect below happens on the client
        // thread in the same order each tick.
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // Each while loop acts on every press reported this tick, not just one, so two presses
            // of the toggle in one tick flip hudEnabled twice and save twice, ending where it
            // started.
            while (toggleHud.method_1436()) {
                SelleRixConfig cfg = SelleRixConfig.get();
                cfg.hudEnabled = !cfg.hudEnabled;
                SelleRixConfig.save();
            }
            while (resetTotems.method_1436()) TotemTracker.reset();
            while (openHudEditor.method_1436()) mc.method_1507(new HudEditScreen());
            while (saveServerProfile.method_1436()) saveCurrentServerProfile(mc);
        });
    }

    /**
     * When method_1558 returns null, the press is consumed and nothing is saved.
     */
    private static void saveCurrentServerProfile(class_310 mc) {
        class_642 entry = mc.method_1558();
        if (entry != null) ServerProfiles.saveForServer(entry.field_3761);
    }
}
