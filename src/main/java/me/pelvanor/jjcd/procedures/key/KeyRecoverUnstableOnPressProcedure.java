/*
 * Sets the persistent PRESS_RE flag when the recover key is pressed, but only for server players
 * who have completed all four advancements: fame_special, sorcerer_grade_special,
 * reverse_cursed_technique_2 and anti_open_barrier_type_domain.
 */
package me.pelvanor.jjcd.procedures.key;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class KeyRecoverUnstableOnPressProcedure {
	public static void execute(Entity entity) {
		if (entity instanceof ServerPlayer serverPlayer) {
			// The checks are chained with &&, so they stop at the first missing advancement.
			if ((serverPlayer.m_9236_() instanceof ServerLevel) && (serverPlayer.m_8960_().m_135996_(serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:fame_special"))).m_8193_()
					&& (serverPlayer.m_8960_().m_135996_(serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:sorcerer_grade_special"))).m_8193_()
					&& (serverPlayer.m_8960_().m_135996_(serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:reverse_cursed_technique_2"))).m_8193_()
					&& (serverPlayer.m_8960_().m_135996_(serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:anti_open_barrier_type_domain"))).m_8193_()))))) {
				entity.getPersistentData().m_128379_("PRESS_RE", true);
			} else {
				// A player who fails any check gets the translated failure message in chat.
				if(!serverPlayer.m_9236_().m_5776_())
					serverPlayer.m_5661_(Component.m_237113_(Component.m_237115_("key.jjcd.key_recover_unstable.message_false").getString()), false);
			}
		}
	}
}
