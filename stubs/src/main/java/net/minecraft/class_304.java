// Stand-in for Minecraft's key binding (class_304): a bound key, held or not, whose presses queue until polled.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    public final class_3675.class_307 type;
    /** Bound key code; -1 is unbound. */
    public int code;
    private int timesPressed;
    private boolean pressed;

    /**
     * Translation key and category are ignored; Minecraft's binding keeps both and registers
     * itself by its key.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.type = type;
        this.code = code;
        ALL.add(this);
    }

    /** A press of a key or button: holds and queues on every binding bound to it. */
    public static void press(class_3675.class_307 type, int code) {
        for (class_304 binding : ALL) {
            if (binding.type == type && binding.code == code) {
                binding.pressed = true;
                binding.timesPressed++;
            }
        }
    }

    /** A release of a key or button. */
    public static void release(class_3675.class_307 type, int code) {
        for (class_304 binding : ALL) {
            if (binding.type == type && binding.code == code) {
                binding.pressed = false;
            }
        }
    }

    /** True while held. */
    public boolean method_1434() {
        return pressed;
    }

    /** True once per queued press, consuming it. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** Key-binding category. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
