// Stand-in for Minecraft's item stack (class_1799): an item, a count and damage taken.
package net.minecraft;

public class class_1799 {
    /**
     * Holds a null item, not air as in Minecraft: method_7909 returns null, method_7936 throws.
     */
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    public int count;
    public int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_7963() {
        return item != null && item.maxDamage > 0;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    public class_1792 method_7909() {
        return item;
    }
}
