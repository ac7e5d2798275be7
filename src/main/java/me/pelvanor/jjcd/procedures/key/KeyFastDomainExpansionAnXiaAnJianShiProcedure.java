/*
 * Handles a server player who passes the check on the jujutsucraft:mastery_domain_expansion entry.
 * It sets PRESS_Z, writes either the cancel id or the domain expansion id into the jujutsucraft
 * player capability, syncs it, and starts the technique through StartCursedTechniqueProcedure. If
 * the CAMERA_ANIMATION game rule is on and the stored skill matches the domain expansion id, a
 * CameraAnimationSyncMessage is then sent to that player. Any other player gets a translated
 * refusal message.
 */
package me.pelvanor.jjcd.procedures.key;

import me.pelvanor.jjcd.JjcdMod;
import me.pelvanor.jjcd.init.JjcdModGameRules;
import me.pelvanor.jjcd.network.CameraAnimationSyncMessage;
import me.pelvanor.jjcd.util.JjcdModConstants;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.mcreator.jujutsucraft.procedures.StartCursedTechniqueProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.PacketDistributor;

public class KeyFastDomainExpansionAnXiaAnJianShiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        if (entity instanceof ServerPlayer _plCapServerPlayer
                && _plCapServerPlayer.m_9236_() instanceof ServerLevel
                && _plCapServerPlayer.m_8960_().m_135996_(_plCapServerPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:mastery_domain_expansion"))).m_8193_()) {
            entity.getPersistentData().m_128379_("PRESS_Z", true);
            entity.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                // With the DOMAIN_EXPANSION effect present the key selects
                // CANCEL_DOMAIN_EXPANSION, otherwise DOMAIN_EXPANSION_SKILL_ID, so the same key
                // both starts and cancels.
                capability.PlayerSelectCurseTechnique = _plCapServerPlayer.m_21023_(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get()) ? JjcdModConstants.CANCEL_DOMAIN_EXPANSION : JjcdModConstants.DOMAIN_EXPANSION_SKILL_ID;
                capability.syncPlayerVariables(entity);
            });
            // This runs after the capability update, so the procedure sees the technique id just
            // selected.
            StartCursedTechniqueProcedure.execute(world, x, y, z, entity);
            // skill is read after StartCursedTechniqueProcedure returns and is taken modulo
            // CURSE_TECHNIQUE_PERCENTAGE. The animation is sent only when the remainder equals
            // DOMAIN_EXPANSION_SKILL_ID.
            if (world.m_6106_().m_5470_().m_46207_(JjcdModGameRules.CAMERA_ANIMATION) && entity.getPersistentData().m_128459_("skill") % JjcdModConstants.CURSE_TECHNIQUE_PERCENTAGE == JjcdModConstants.DOMAIN_EXPANSION_SKILL_ID && entity instanceof ServerPlayer serverPlayer) {
                // PacketDistributor.PLAYER sends only to serverPlayer. The message carries 0 and
                // the entity's m_20148_ value.
                JjcdMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new CameraAnimationSyncMessage(0, entity.m_20148_()));
            }
        } else if (entity instanceof Player player) {
            // Sent only when the level flag tested here is false.
            if (!player.m_9236_().m_5776_()) {
                player.m_5661_(Component.m_237113_("" + Component.m_237115_("key.jjcd.key_fast_domain_expansion.message_false").getString()), false);
            }

        }
    }
}
