package com.sellerix.hud;

import com.sellerix.config.SelleRixConfig;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * In-game drag-to-position editor. Shows a labeled draggable box for each HUD
 * element. Drag a box to move it; positions are written back into
 * {@link SelleRixConfig} live and persisted when the screen closes.
 * <p>
 * Elements are live-rendered by their respective HUD classes; this screen draws a
 * draggable placeholder for each one so the layout can be arranged without
 * relying on their in-world data.
 */
public final class HudEditScreen extends class_437 {

    /** One draggable element: a label plus accessors into the config Positions. */
    private record Panel(String label, Supplier<Integer> getX,
                         Supplier<Integer> getY,
                         BiConsumer<Integer, Integer> setPos) {
    }

    private final List<Panel> panels;
    private Panel dragging;
    /** The dragged panel's unrounded position, so fractional drag deltas add up. */
    private double dragX;
    private double dragY;

    public HudEditScreen() {
        super(class_2561.method_43470("SMP Utils — HUD Layout (drag to move, Escape to close)"));
        SelleRixConfig.Positions pos = SelleRixConfig.get().positions;
        // Each panel reads and writes the shared Positions object directly. Moves show in the live
        // HUD at once and reach disk only through the save on close.
        this.panels = List.of(
                new Panel("Stock", () -> pos.stockX, () -> pos.stockY,
                        (x, y) -> { pos.stockX = x; pos.stockY = y; }),
                new Panel("Totems", () -> pos.totemX, () -> pos.totemY,
                        (x, y) -> { pos.totemX = x; pos.totemY = y; }),
                new Panel("Combo", () -> pos.comboX, () -> pos.comboY,
                        (x, y) -> { pos.comboX = x; pos.comboY = y; }),
                new Panel("Ping/FPS", () -> pos.pingFpsX, () -> pos.pingFpsY,
                        (x, y) -> { pos.pingFpsX = x; pos.pingFpsY = y; })
        );
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        super.method_25394(ctx, mouseX, mouseY, deltaTicks);
        class_310 mc = class_310.method_1551();
        for (Panel panel : panels) {
            int x = panel.getX().get();
            int y = panel.getY().get();
            // Each box is the label width plus 4 px padding per side, 14 px high. This must match
            // the hit test in method_25402 so hover and grab agree.
            int w = mc.field_1772.method_1727(panel.label()) + 8;
            int h = 14;
            // The right and bottom edges are exclusive, as in the click test.
            boolean hovered = mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
            int bg = hovered ? 0x80FFFFFF : 0x80000000;
            ctx.method_25294(x, y, x + w, y + h, bg);
            ctx.method_25303(mc.field_1772, panel.label(), x + 4, y + 3, 0xFFFFFFFF);
        }
        // Drawn after the boxes, so the title stays visible over a box moved near the top.
        ctx.method_27534(mc.field_1772, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubleClick) {
        class_310 mc = class_310.method_1551();
        // When boxes overlap, the first panel in list order is grabbed, even though later panels
        // are drawn over it.
        for (Panel panel : panels) {
            int x = panel.getX().get();
            int y = panel.getY().get();
            int w = mc.field_1772.method_1727(panel.label()) + 8;
            int h = 14;
            if (click.comp_4798() >= x && click.comp_4798() < x + w
                    && click.comp_4799() >= y && click.comp_4799() < y + h) {
                dragging = panel;
                dragX = x;
                dragY = y;
                return true;
            }
        }
        return super.method_25402(click, doubleClick);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        if (dragging != null) {
            // The drag delta is added to the unrounded position, which keeps fractions of a pixel
            // at GUI scales above 1, and clamped at 0 on the left and top only. For example, x=4
            // with a delta of -10 gives 0.
            dragX = Math.max(0, dragX + offsetX);
            dragY = Math.max(0, dragY + offsetY);
            dragging.setPos().accept((int) dragX, (int) dragY);
            return true;
        }
        return super.method_25403(click, offsetX, offsetY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Any release ends the drag, even outside the box.
        dragging = null;
        return super.method_25406(click);
    }

    @Override
    public void method_25419() {
        // Save before closing so the positions set while dragging reach disk.
        SelleRixConfig.save();
        super.method_25419();
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
