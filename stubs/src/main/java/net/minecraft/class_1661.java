// Stand-in for Minecraft's player inventory (class_1661): its stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    /**
     * Empty, unlike Minecraft's 36 fixed slots.
     */
    public final List<class_1799> stacks = new ArrayList<>();

    public List<class_1799> method_67533() {
        return stacks;
    }
}
