// Stand-in for Minecraft's entity (class_1297): id, UUID, position and eye height.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final int id;
    public final UUID uuid = UUID.randomUUID();
    public class_243 pos = new class_243(0, 0, 0);
    public double eyeHeight;

    public class_1297(int id) {
        this.id = id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_33571() {
        return new class_243(pos.x(), pos.y() + eyeHeight, pos.z());
    }
}
