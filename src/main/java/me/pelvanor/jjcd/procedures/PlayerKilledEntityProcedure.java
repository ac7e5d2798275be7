/*
 * Grants the better Six Eyes flag to a server player who kills a Fushiguro Toji entity. The killer
 * is the entity responsible for the damage source. It must have FlagSixEyes set in its
 * jujutsucraft variables and carry an active Six Eyes effect with amplifier 4 or below. If any
 * check fails, the player data is left untouched.
 */
package me.pelvanor.jjcd.procedures;

import me.pelvanor.jjcd.api.JjcdApi;

import net.mcreator.jujutsucraft.entity.FushiguroTojiEntity;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerKilledEntityProcedure {
	@SubscribeEvent
	public static void onPlayerKilledEntity(LivingDeathEvent event) {
		if (event == null || event.getEntity() == null)
			return;

		final Entity entity = event.getEntity();
		final Entity source = event.getSource().m_7639_();

		if (source == null)
			return;

		if (source instanceof ServerPlayer player) {
			if (!(entity instanceof FushiguroTojiEntity))
				return;

			JujutsucraftModVariables.PlayerVariables playerVars = JjcdApi.curseVars(source);
			if (!playerVars.FlagSixEyes)
				return;

			MobEffect sixEyes = JujutsucraftModMobEffects.SIX_EYES.get();
			MobEffectInstance sixEyesInstance = player.m_21124_(sixEyes);
			if (sixEyesInstance == null)
				return;

			// The amplifier is zero-based, so 4 (level V) still qualifies and 5 stops here.
			if (sixEyesInstance.m_19564_() > 4)
				return;
			JjcdApi.getPlayerData().setBetterSixEyes(player, true);
		}
	}
}
