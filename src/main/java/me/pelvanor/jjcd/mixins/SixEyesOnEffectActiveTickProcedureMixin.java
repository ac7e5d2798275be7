/*
 * On each active tick of the jujutsucraft six-eyes effect, checks a server player with
 * flagBetterSixEyes set. Unless their progress already reports done, it passes every criterion
 * name listed by their progress on jjcd:advancement_six_eyes_better to their advancement tracker.
 * The hook runs before the original procedure and never cancels it.
 */
package me.pelvanor.jjcd.mixins;

import me.pelvanor.jjcd.api.JjcdApi;
import me.pelvanor.jjcd.network.JjcdModVariables;

import net.mcreator.jujutsucraft.procedures.SixEyesOnEffectActiveTickProcedure;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 睁眼lv4成就.
 */
@Mixin(value = SixEyesOnEffectActiveTickProcedure.class, priority = 900)
public class SixEyesOnEffectActiveTickProcedureMixin {

    @Inject(
            method = "execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V",
            at = @At("HEAD"),
            remap = false
    )
    private static void onActiveTick(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
        if (entity instanceof ServerPlayer player) {
            JjcdModVariables.PlayerVariables playerVars = JjcdApi.playerVars(player);
            // The advancement uses the same flag that PlayerPhysicalAbilityProcedureMixin reads to
            // keep the effect at level 4.
            if (!playerVars.flagBetterSixEyes) {
                return;
            }
            Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("jjcd:advancement_six_eyes_better"));
            // An id that the server's advancement list cannot find ends the hook quietly instead
            // of failing later.
            if (advancement == null) {
                return;
            }
            AdvancementProgress advancementProgress = player.m_8960_().m_135996_(advancement);
            // Once m_8193_ reports true, later ticks stop here and skip the criteria loop.
            if (advancementProgress.m_8193_()) {
                return;
            }
            for (String criteria : advancementProgress.m_8219_())
                player.m_8960_().m_135988_(advancement, criteria);
        }
    }
}
