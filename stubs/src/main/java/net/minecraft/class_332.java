// Stand-in for Minecraft's draw context (class_332): records each draw instead of rendering it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One draw: text (or "fill to x2,y2"), its left x, y and colour. */
    public record Draw(String text, int x, int y, int color) {
    }

    public final List<Draw> draws = new ArrayList<>();

    public void method_25303(class_327 font, String text, int x, int y, int color) {
        draws.add(new Draw(text, x, y, color));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draws.add(new Draw("fill to " + x2 + "," + y2, x1, y1, color));
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        draws.add(new Draw(text.getString(), centerX - font.method_1727(text.getString()) / 2, y, color));
    }
}
