// Stand-in for Minecraft's item (class_1792): a name and a maximum damage (0: none).
package net.minecraft;

public class class_1792 {
    private final class_2561 name;
    public final int maxDamage;

    public class_1792(String name, int maxDamage) {
        this.name = class_2561.method_43470(name);
        this.maxDamage = maxDamage;
    }

    public class_2561 method_63680() {
        return name;
    }
}
