// Stand-in for Minecraft's player-list entry (class_640): its latency in ms.
package net.minecraft;

public record class_640(int method_2959) {
}
