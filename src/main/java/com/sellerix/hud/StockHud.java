package com.sellerix.hud;

import com.sellerix.config.SelleRixConfig;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Renders the consumable/stock HUD: totems, golden apples,
 * crystals, pearls, and a low-durability warning when armor or a held item is low.
 */
public final class StockHud {

    private StockHud() {
    }

    /**
     * Render stock lines if the stock module is enabled.
     *
     * @param ctx draw context for this frame
     */
    public static void render(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) {
            return;
        }

        SelleRixConfig cfg = SelleRixConfig.get();
        if (!cfg.hudEnabled || !cfg.showStock) {
            return;
        }

        class_1657 player = mc.field_1724;

        int totems = countItem(player, class_1802.field_8288);
        // Two different items are summed into the single G count.
        int gapples = countItem(player, class_1802.field_8367)
                + countItem(player, class_1802.field_8463);
        int crystals = countItem(player, class_1802.field_8301);
        int pearls = countItem(player, class_1802.field_8634);

        String line = "T:" + totems
                + "  G:" + gapples
                + "  C:" + crystals
                + "  P:" + pearls;

        int x = cfg.positions.stockX;
        int y = cfg.positions.stockY;
        class_327 font = mc.field_1772;

        ctx.method_25303(font, line, x, y, 0xFFFFFFFF);

        // Low-durability warning for worn armor or the held tool/weapon.
        String durabilityWarning = lowestArmorOrWeaponWarning(player, cfg);
        if (durabilityWarning != null) {
            ctx.method_25303(font, durabilityWarning, x, y + 12, 0xFFFF5555);
        }
    }

    /**
     * Armor is scanned in this fixed order. On equal percent the earlier slot wins, because the
     * later check is strict.
     */
    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    /** Count every inventory stack matching the item, summing stack sizes. */
    private static int countItem(class_1657 player, class_1792 item) {
        int n = 0;
        // Stack sizes are summed across every stack, so split stacks add up. Stacks of 16 and 3
        // give 19.
        for (class_1799 stack : player.method_31548().method_67533()) {
            if (stack.method_31574(item)) {
                n += stack.method_7947();
            }
        }
        return n;
    }

    /**
     * Build a warning for the armor piece or held item closest to breaking, if any
     * is at/below the configured durability threshold. Returns null if all healthy.
     */
    private static String lowestArmorOrWeaponWarning(class_1657 player, SelleRixConfig cfg) {
        String worst = null;
        // Starting one above the limit lets items exactly at the limit qualify. With a limit of 15
        // this starts at 16, so 15% warns and 16% doesn't.
        int worstPercent = cfg.lowDurabilityPercent + 1;

        for (class_1304 slot : ARMOR_SLOTS) {
            class_1799 stack = player.method_6118(slot);
            int percent = durabilityPercent(stack);
            // -1 marks items without durability and is skipped. The strict comparison keeps the
            // first item found on ties.
            if (percent >= 0 && percent < worstPercent) {
                worstPercent = percent;
                worst = stack.method_7909().method_63680().getString() + " " + percent + "%";
            }
        }

        // The main hand is checked after armor, so it replaces an armor warning only when strictly
        // lower.
        class_1799 mainHand = player.method_6047();
        int mainPercent = durabilityPercent(mainHand);
        if (mainPercent >= 0 && mainPercent < worstPercent) {
            worstPercent = mainPercent;
            worst = mainHand.method_7909().method_63680().getString() + " " + mainPercent + "%";
        }

        // Null when nothing is at or below the limit, and the caller then draws no second line.
        return worst == null ? null : "LOW DURABILITY: " + worst;
    }

    /**
     * Percent durability remaining for a stack, or -1 if it isn't a damageable item
     * or has no durability set. 100 = full, 0 = about to break.
     */
    private static int durabilityPercent(class_1799 stack) {
        if (stack.method_7960() || !stack.method_7963()) {
            return -1;
        }
        int max = stack.method_7936();
        // Keeps the division below from using a zero maximum.
        if (max <= 0) {
            return -1;
        }
        int remaining = max - stack.method_7919();
        // Rounded, not truncated. A max of 250 with 212 damage leaves 38, which is 15.2% and shows
        // as 15. One point left of 250 shows 0% while the item still works.
        return Math.round((remaining / (float) max) * 100.0f);
    }
}
