/*
 * Starts or cancels a domain expansion in one key press for server players who have completed the
 * mastery_domain_expansion advancement. It sets PRESS_Z and points the selected technique at
 * cancel if the player already has the domain expansion effect, or at the domain skill otherwise.
 * It then syncs that choice to the client and calls the shared start procedure. Other players get
 * a failure message.
 */
package me.pelvanor.jjcd.procedures.key;

import me.pelvanor.jjcd.api.JjcdApi;
import me.pelvanor.jjcd.util.JjcdModConstants;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.mcreator.jujutsucraft.procedures.StartCursedTechniqueProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KeyFastDomainExpansionOnPressProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity instanceof ServerPlayer serverPlayer) {
			if (serverPlayer.m_9236_() instanceof ServerLevel && serverPlayer.m_8960_().m_135996_(serverPlayer.f_8924_.m_129889_()
					.m_136041_(new ResourceLocation("jujutsucraft:mastery_domain_expansion"))).m_8193_()) {
				serverPlayer.getPersistentData().m_128379_("PRESS_Z", true);
				serverPlayer.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.PlayerSelectCurseTechnique =
									serverPlayer.m_21023_(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get()) ? JjcdModConstants.CANCEL_DOMAIN_EXPANSION : JjcdModConstants.DOMAIN_EXPANSION_SKILL_ID;
							capability.syncPlayerVariables(serverPlayer);
						});
				// Runs only after the selection has been stored and synced.
				StartCursedTechniqueProcedure.execute(world, x, y, z, serverPlayer);
				if (!(serverPlayer.m_9236_() instanceof ServerLevel sl))
					return;
				// The camera animation plays only when it is enabled for this level and the
				// player's skill value after the start call, taken modulo
				// CURSE_TECHNIQUE_PERCENTAGE, equals the domain skill id.
				if (JjcdApi.getCameraAnimator().isEnabled(sl) &&
					serverPlayer.getPersistentData().m_128459_("skill") % JjcdModConstants.CURSE_TECHNIQUE_PERCENTAGE == JjcdModConstants.DOMAIN_EXPANSION_SKILL_ID) {
					JjcdApi.getCameraAnimator().play(serverPlayer, 0);
				}
			} else {
				if(!serverPlayer.m_9236_().m_5776_())
					serverPlayer.m_5661_(Component.m_237113_(Component.m_237115_("key.jjcd.key_fast_domain_expansion.message_false").getString()), false);
			}
		}
	}
}
