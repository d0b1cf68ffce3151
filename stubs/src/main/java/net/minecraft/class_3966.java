// Stand-in for Minecraft's entity hit result (class_3966): the entity and the hit position.
package net.minecraft;

public record class_3966(class_1297 method_17782, class_243 method_17784) {
}
