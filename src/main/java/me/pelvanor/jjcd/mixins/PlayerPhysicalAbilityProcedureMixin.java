/*
 * Runs at the start of the jujutsucraft player physical-ability procedure. For a server player
 * whose flagBetterSixEyes is set, a SIX_EYES effect that reports a level below 4 is replaced at
 * amplifier 4. Any lowering done elsewhere is therefore undone the next time the procedure runs.
 */
package me.pelvanor.jjcd.mixins;

import me.pelvanor.jjcd.api.JjcdApi;
import me.pelvanor.jjcd.network.JjcdModVariables;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.procedures.PlayerPhysicalAbilityProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 防止睁眼(lv4)buff状态被意外取消.
 */
@Mixin(value = PlayerPhysicalAbilityProcedure.class, priority = 900)
public class PlayerPhysicalAbilityProcedureMixin {

    @Inject(
            method = "execute(Lnet/minecraftforge/eventbus/api/Event;Lnet/minecraft/world/entity/Entity;)V",
            at = @At("HEAD"),
            remap = false
    )
    private static void maintainSixEyesLevel(Event event, Entity entity, CallbackInfo ci) {
        // Non-player entities and client-side players are ignored, and the per-player flag comes
        // from this mod's variables.
        if (entity instanceof ServerPlayer player) {
            JjcdModVariables.PlayerVariables playerVars = JjcdApi.playerVars(player);
            if (playerVars.flagBetterSixEyes) {
                MobEffectInstance eff = player.m_21124_(JujutsucraftModMobEffects.SIX_EYES.get());
                // Only an effect that is already present is raised; with none, nothing is added.
                // The replacement passes m_19557_, m_19571_ and m_19572_ through from the old
                // instance and changes only the amplifier.
                if (null != eff && eff.m_19564_() < 4) {
                    player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.SIX_EYES.get(), eff.m_19557_(), 4, eff.m_19571_(), eff.m_19572_()));
                }
            }
        }
    }
}
