package com.sellerix.config;

import com.sellerix.SelleRixClient;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

/**
 * Single config file covering every module's toggle/threshold plus HUD element
 * positions. Serialized as JSON via cloth-config's GsonConfigSerializer and
 * surfaced through Mod Menu ({@link ModMenuIntegration}).
 * <p>
 * Per-server overrides reuse this same shape; {@link ServerProfiles} captures
 * and restores a snapshot of these fields keyed by server address.
 */
@Config(name = SelleRixClient.MOD_ID)
public class SelleRixConfig implements ConfigData {

    // ---- Module toggles ----------------------------------------------------

    /** Master HUD switch. */
    public boolean hudEnabled = true;

    /** Consumable stock readout. */
    public boolean showStock = true;

    /** Totem pop counter. */
    public boolean showTotemCount = true;

    /** Reach / crosshair distance. */
    public boolean showReach = true;

    /** Combo / hit streak counter. */
    public boolean showCombo = true;

    /** Ping + FPS readout. */
    public boolean showPingFps = true;

    // ---- Thresholds --------------------------------------------------------

    /** Item is flagged "low durability" at or below this percent remaining. */
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int lowDurabilityPercent = 15;

    /** Health (half-hearts) considered "low" for the combat cue. */
    @ConfigEntry.BoundedDiscrete(min = 1, max = 20)
    public float lowHealthThreshold = 6.0f;

    /** Play an audio cue along with the low-health and totem-consumed flashes. */
    public boolean cueSoundEnabled = true;

    // ---- HUD element positions (screen-space, absolute pixels) -------------

    @ConfigEntry.Gui.CollapsibleObject
    public Positions positions = new Positions();

    /**
     * Positions are not part of ServerProfiles.Profile, so the layout is the same on every server.
     * HudEditScreen writes these fields directly while dragging.
     */
    public static class Positions {
        public int stockX = 4;
        public int stockY = 4;

        public int totemX = 4;
        /**
         * Default rows are stock at y=4 with its durability warning at 16, then totems 28, combo
         * 40 and ping/FPS 52. The 12 px gaps keep each line clear of the one above.
         */
        public int totemY = 28;

        public int comboX = 4;
        public int comboY = 40;

        public int pingFpsX = 4;
        public int pingFpsY = 52;
    }

    // ---- Access helpers ----------------------------------------------------

    /** Register with AutoConfig and apply JSON persistence. Call once at init. */
    public static void init() {
        // Call this once only. Later get() and save() calls look up the holder created here.
        AutoConfig.register(SelleRixConfig.class, GsonConfigSerializer::new);
    }

    /** Current live config instance. */
    public static SelleRixConfig get() {
        // Returns the shared instance. Field writes are seen everywhere at once but reach disk
        // only through save().
        return AutoConfig.getConfigHolder(SelleRixConfig.class).getConfig();
    }

    /** Persist in-memory changes to disk. */
    public static void save() {
        // Writes the whole config, including positions and any profile values applied on join.
        AutoConfig.getConfigHolder(SelleRixConfig.class).save();
    }
}
