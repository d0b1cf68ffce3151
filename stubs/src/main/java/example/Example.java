// The example: plays the game's part for one short fight and prints what the mod's HUD drew.
// Run it with the stand-in loader's agent (see README), as the game runs with Fabric Loader.
package example;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2663;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_642;

import org.lwjgl.glfw.GLFW;

/**
 * Loads the mod's client entrypoints, builds a world with two players and drives ticks, keys,
 * packets and HUD frames by hand where the game would do so itself.
 */
public final class Example {
    private static final class_310 MC = class_310.method_1551();

    public static void main(String[] args) throws Exception {
        Path configDir = Files.createTempDirectory("sellerix-example");
        System.setProperty("fabric.configDir", configDir.toString());
        // Fabric Loader runs client entrypoints itself at game start; here they are called
        // directly, after the config directory property is set.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);

        class_1657 player = new class_1657(1);
        class_1657 other = new class_1657(2);
        other.pos = new class_243(0, 0, 3);
        class_1792 totem = class_1802.field_8288;
        for (class_1799 stack : new class_1799[] {new class_1799(totem, 1), new class_1799(totem, 2),
                new class_1799(class_1802.field_8463, 16), new class_1799(class_1802.field_8367, 3),
                new class_1799(class_1802.field_8301, 64), new class_1799(class_1802.field_8634, 16)}) {
            player.inventory.stacks.add(stack);
        }
        player.equipment.put(class_1304.field_6169, new class_1799(new class_1792("Diamond Helmet", 363), 1));
        class_1799 chestplate = new class_1799(new class_1792("Diamond Chestplate", 528), 1);
        chestplate.damage = 460;
        player.equipment.put(class_1304.field_6174, chestplate);

        class_638 world = new class_638();
        world.add(player);
        world.add(other);
        class_634 handler = new class_634();
        handler.world = world;
        handler.playerList.put(player.uuid, new class_640(42));
        MC.field_1724 = player;
        MC.networkHandler = handler;
        MC.currentServer = new class_642("pvp.example.net");
        MC.fps = 144;
        // Fabric API fires this event itself when the client joins a server; here it is invoked by
        // hand.
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, null, MC);
        tick();

        player.health = 5.0f;
        tick();
        MC.field_1765 = new class_3966(other, new class_243(0, 1.2, 2.7));
        for (int i = 0; i < 3; i++) {
            class_304.press(class_3675.class_307.field_1672, 0);
            tick();
            class_304.release(class_3675.class_307.field_1672, 0);
            tick();
        }
        handler.method_11148(new class_2663(player, (byte) 35));
        handler.method_11148(new class_2663(other, (byte) 35));
        System.out.println("sounds played: " + MC.soundManager.played);
        frame("HUD after the fight");

        key(GLFW.GLFW_KEY_K);
        class_437 editor = MC.screen;
        class_332 ctx = new class_332();
        editor.method_25394(ctx, 0, 0, 0);
        print("HUD editor open", ctx);
        class_11909 click = new class_11909(10, 8);
        editor.method_25402(click, false);
        editor.method_25403(click, 96, 46);
        editor.method_25406(click);
        editor.method_25419();
        frame("HUD after dragging the stock panel by (96, 46) and closing the editor");

        key(GLFW.GLFW_KEY_H);
        frame("HUD after H");
        key(GLFW.GLFW_KEY_H);
        frame("HUD after H again");

        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        class_437 settings = modMenu.getModConfigScreenFactory().create(null);
        System.out.println("Mod Menu settings screen: " + settings.field_22785.getString());
        Path saved = configDir.resolve("sellerix.json");
        System.out.println(saved + (Files.exists(saved) ? " written:\n" + Files.readString(saved) : " missing"));
    }

    private static void tick() {
        MC.method_1574();
    }

    private static void key(int code) {
        class_304.press(class_3675.class_307.field_1668, code);
        tick();
    }

    private static void frame(String title) {
        class_332 ctx = new class_332();
        // Fabric API fires this on every HUD render; here one call records a single frame.
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, 0);
        print(title, ctx);
    }

    private static void print(String title, class_332 ctx) {
        System.out.println("== " + title);
        ctx.draws.forEach(draw -> System.out.printf("  (%d,%d) %s%n", draw.x(), draw.y(), draw.text()));
    }
}
