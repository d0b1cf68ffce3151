/*
 * Every test class extends this base, so one started mod and its registered listeners serve all
 * tests, and reset must undo its static state between them. The helpers drive the mod only through
 * client ticks, key presses, status packets, the join event and the HUD render event.
 */
package com.sellerix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sellerix.combat.CombatCue;
import com.sellerix.combat.TotemTracker;
import com.sellerix.config.SelleRixConfig;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2663;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_642;

import org.junit.jupiter.api.BeforeEach;

/**
 * The game's part for the tests: the mod started once through its client entrypoint, then before
 * each test a fresh player and opponent in a world on a server, with default settings.
 */
abstract class GameTest {
    static final class_310 MC = class_310.method_1551();
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir();

    static {
        try {
            // With no saved config, the mod's first load falls back to the class defaults.
            Files.deleteIfExists(CONFIG.resolve("sellerix.json"));
            Files.createDirectories(CONFIG);
            // HudTest joins start.test and expects showReach false, which only this seeded file
            // provides.
            Files.writeString(CONFIG.resolve("sellerix-profiles.json"), "{\"start.test\": {\"showReach\": false}}");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    class_1657 player;
    class_1657 other;
    class_634 handler;

    @BeforeEach
    void reset() throws Exception {
        // Ticking with no player first lets the mod drop per-player state such as the combo.
        MC.field_1724 = null;
        tick();
        SelleRixConfig cfg = SelleRixConfig.get();
        SelleRixConfig defaults = new SelleRixConfig();
        // Copies each public field from a new instance, so a setting changed by one test does not
        // carry into the next.
        for (Field field : SelleRixConfig.class.getFields()) {
            field.set(cfg, field.get(defaults));
        }
        // CombatCue's flash end times are private statics, zeroed by reflection so a flash from
        // one test is not drawn in the next.
        for (String flash : new String[] {"lowHealthFlashUntil", "totemFlashUntil"}) {
            Field field = CombatCue.class.getDeclaredField(flash);
            field.setAccessible(true);
            field.setLong(null, 0L);
        }
        TotemTracker.reset();
        MC.soundManager.played.clear();
        // Turns off the option that HudTest turns on to hide the whole HUD.
        MC.field_1690.field_1842 = false;
        MC.field_1765 = null;
        MC.screen = null;
        player = new class_1657(1);
        other = new class_1657(2);
        handler = new class_634();
        handler.world = new class_638();
        handler.world.add(player);
        handler.world.add(other);
        MC.networkHandler = handler;
        MC.currentServer = new class_642("pvp.test");
        MC.fps = 60;
        MC.field_1724 = player;
    }

    static void tick() {
        MC.method_1574();
    }

    static void key(int code) {
        class_304.press(class_3675.class_307.field_1668, code);
        tick();
    }

    static void attack() {
        class_304.press(class_3675.class_307.field_1672, 0);
        tick();
        class_304.release(class_3675.class_307.field_1672, 0);
        tick();
    }

    static void join() {
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(MC.networkHandler, null, MC);
    }

    void pop(int entityId, int status) {
        // The entity is looked up by id in the world's map, so only ids 1 and 2, or ones a test
        // adds, work.
        handler.method_11148(new class_2663(handler.world.entities.get(entityId), (byte) status));
    }

    /** One HUD frame, a line "(x,y) text" a draw. */
    static String frame() {
        class_332 ctx = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, 0);
        return ctx.draws.stream().map(d -> "(" + d.x() + "," + d.y() + ") " + d.text() + "\n")
                .collect(Collectors.joining());
    }

    static void assertDrawn(String expected) {
        String frame = frame();
        // The whole frame is the failure message, showing what was drawn instead.
        assertTrue(frame.contains(expected), frame);
    }
}
