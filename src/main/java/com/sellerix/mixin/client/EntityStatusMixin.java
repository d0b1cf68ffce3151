/*
 * Runs after the client finishes handling an entity status packet; for status 35 it resolves the
 * packet's entity and passes it to TotemTracker.onPop when it is a player.
 */
package com.sellerix.mixin.client;

import com.sellerix.combat.TotemTracker;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2663;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Detects totem pops via EntityStatusS2CPacket(status=35). */
@Mixin(class_634.class)
public class EntityStatusMixin {

    @Inject(method = "method_11148", at = @At("TAIL"))
    private void sellerix$onEntityStatus(class_2663 packet, CallbackInfo ci) {
        // 35: totem of undying used
        if (packet.method_11470() != 35) return;
        class_634 self = (class_634) (Object) this;
        // The entity lookup needs this object, so a null value ends the handler early.
        if (self.method_2890() == null) return;
        class_1297 entity = packet.method_11469(self.method_2890());
        // Entities that are not players are ignored.
        if (entity instanceof class_1657 player) TotemTracker.onPop(player);
    }
}
