// Stand-in for Minecraft's play network handler (class_634): the player list, the world and the
// entity-status packet handler that the mod's mixin targets.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    public final Map<UUID, class_640> playerList = new HashMap<>();
    public class_638 world;

    public class_640 method_2871(UUID id) {
        return playerList.get(id);
    }

    public class_638 method_2890() {
        return world;
    }

    /** Handles an entity-status packet; the game's own effects (particles, animations) are not rebuilt. */
    public void method_11148(class_2663 packet) {
    }
}
