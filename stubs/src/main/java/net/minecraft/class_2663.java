// Stand-in for Minecraft's entity-status packet (class_2663): an entity id and a status byte.
package net.minecraft;

public class class_2663 {
    private final int entityId;
    private final byte status;

    public class_2663(class_1297 entity, byte status) {
        this.entityId = entity.id;
        this.status = status;
    }

    public byte method_11470() {
        return status;
    }

    /** The entity with this packet's id in the given world, or null. */
    public class_1297 method_11469(class_638 world) {
        return world.entities.get(entityId);
    }
}
