package com.sellerix.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Per-server HUD profiles. On join, the active server's saved module/HUD
 * settings are applied on top of the global config; {@link #saveForServer} persists the
 * current settings under the given server address.
 *
 * Stored in {@code sellerix-profiles.json}, keyed by the server's address string.
 * <p>
 * Toggles and thresholds are profiled; layout offsets are shared globally.
 */
public final class ServerProfiles {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance()
            .getConfigDir().resolve("sellerix-profiles.json");

    /** Per-server module toggles + thresholds. */
    public static class Profile {
        /**
         * These defaults match SelleRixConfig's. Gson keeps them for keys missing from a stored
         * entry.
         */
        public boolean hudEnabled = true;
        public boolean showStock = true;
        public boolean showTotemCount = true;
        public boolean showReach = true;
        public boolean showCombo = true;
        public boolean showPingFps = true;
        public int lowDurabilityPercent = 15;
        public float lowHealthThreshold = 6.0f;
        public boolean cueSoundEnabled = true;
    }

    /** address -> profile */
    private static Map<String, Profile> profiles = new HashMap<>();

    private ServerProfiles() {
    }

    /** Load profiles from disk. Call during mod init. */
    public static void load() {
        // With no file the map stays empty, and every server keeps the global settings.
        if (!Files.exists(FILE)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(FILE, StandardCharsets.UTF_8)) {
            Map<String, Profile> loaded = GSON.fromJson(reader,
                    new TypeToken<HashMap<String, Profile>>() {}.getType());
            // A file holding only JSON null yields null, and the existing map is kept. Read errors
            // and malformed JSON are dropped and also leave the map unchanged.
            if (loaded != null) {
                profiles = loaded;
            }
        } catch (IOException | JsonParseException ignored) {
        }
    }

    private static void persist() {
        try {
            // Write failures are dropped. The in-memory entry remains and still applies until the
            // next load.
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE, StandardCharsets.UTF_8)) {
                GSON.toJson(profiles, writer);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Apply the saved profile for the given server address onto the live config.
     * If none exists yet, leaves the current global settings in place.
     *
     * @param address server address as reported by the server entry
     */
    public static void applyForServer(String address) {
        Profile profile = profiles.get(address);
        if (profile == null) {
            return;
        }
        // This overwrites the global values and saves them, so the profile's values stay in the
        // config file after leaving the server.
        SelleRixConfig cfg = SelleRixConfig.get();
        cfg.hudEnabled = profile.hudEnabled;
        cfg.showStock = profile.showStock;
        cfg.showTotemCount = profile.showTotemCount;
        cfg.showReach = profile.showReach;
        cfg.showCombo = profile.showCombo;
        cfg.showPingFps = profile.showPingFps;
        cfg.lowDurabilityPercent = profile.lowDurabilityPercent;
        cfg.lowHealthThreshold = profile.lowHealthThreshold;
        cfg.cueSoundEnabled = profile.cueSoundEnabled;
        SelleRixConfig.save();
    }

    /**
     * Snapshot the current live settings and store them for the server address.
     *
     * @param address server address as reported by the server entry
     */
    public static void saveForServer(String address) {
        SelleRixConfig cfg = SelleRixConfig.get();
        // This is a fresh copy, so later config edits don't change the stored profile until this
        // runs again. Any existing entry for the address is replaced.
        Profile profile = new Profile();
        profile.hudEnabled = cfg.hudEnabled;
        profile.showStock = cfg.showStock;
        profile.showTotemCount = cfg.showTotemCount;
        profile.showReach = cfg.showReach;
        profile.showCombo = cfg.showCombo;
        profile.showPingFps = cfg.showPingFps;
        profile.lowDurabilityPercent = cfg.lowDurabilityPercent;
        profile.lowHealthThreshold = cfg.lowHealthThreshold;
        profile.cueSoundEnabled = cfg.cueSoundEnabled;
        profiles.put(address, profile);
        persist();
    }
}
