package com.sellerix;

import com.sellerix.combat.CombatTracker;
import com.sellerix.config.ServerProfiles;
import com.sellerix.config.SelleRixConfig;
import com.sellerix.hud.ComboHud;
import com.sellerix.hud.CueHud;
import com.sellerix.hud.PingFpsHud;
import com.sellerix.hud.ReachHud;
import com.sellerix.hud.StockHud;
import com.sellerix.hud.TotemHud;
import com.sellerix.input.Keybinds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_642;

/**
 * Fabric client entry point. Registers the config, keybinds, combat tracking,
 * and HUD renderers, and applies per-server profiles as you join servers.
 */
public class SelleRixClient implements ClientModInitializer {

    public static final String MOD_ID = "sellerix";

    @Override
    public void onInitializeClient() {
        // Must run first, because every SelleRixConfig.get() call, including those in the tick and
        // render hooks registered below, needs this registration.
        SelleRixConfig.init();
        ServerProfiles.load();
        Keybinds.register();
        CombatTracker.register();

        // Switch HUD settings to the current server's profile on join
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // With no entry there is no address to look up, so the current settings stay as they
            // are.
            class_642 entry = client.method_1558();
            if (entry != null) {
                ServerProfiles.applyForServer(entry.field_3761);
            }
        });

        // Later calls draw over earlier ones, so the cue flashes come last and sit on top.
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            StockHud.render(drawContext);
            TotemHud.render(drawContext);
            ComboHud.render(drawContext);
            ReachHud.render(drawContext);
            PingFpsHud.render(drawContext);
            CueHud.render(drawContext);
        });
    }
}
