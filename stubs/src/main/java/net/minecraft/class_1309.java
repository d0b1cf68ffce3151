// Stand-in for Minecraft's living entity (class_1309): health and equipment.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20.0f;
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1309(int id) {
        super(id);
    }

    public float method_6032() {
        return health;
    }

    /** Alive: health above 0. */
    public boolean method_5805() {
        // Removal is not checked; Minecraft's living entity is also not alive once removed.
        return health > 0.0f;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }
}
