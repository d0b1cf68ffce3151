// Stand-in for Minecraft's client world (class_638): its entities by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 {
    public final Map<Integer, class_1297> entities = new HashMap<>();

    public void add(class_1297 entity) {
        entities.put(entity.id, entity);
    }
}
