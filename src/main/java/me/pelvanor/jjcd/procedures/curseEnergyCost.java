/*
 * Picks a player's curse energy cost from constants by active effect. Six Eyes is checked before
 * Sukuna, so a player with both gets the Six Eyes cost, and non-players cost 0.
 */
package me.pelvanor.jjcd.procedures;

import me.pelvanor.jjcd.util.JjcdModConstants;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class curseEnergyCost {
	public static double execute(Entity entity) {
		if (entity instanceof Player player) {
			if (player.m_21023_(JujutsucraftModMobEffects.SIX_EYES.get())) {
				return JjcdModConstants.CURSE_COST_SIX_EYES;
			} else if (player.m_21023_(JujutsucraftModMobEffects.SUKUNA_EFFECT.get())) {
				return JjcdModConstants.CURSE_COST_SUKUNA;
			} else {
				return JjcdModConstants.CURSE_COST_DEFAULT;
			}
		}
		return 0;
	}
}
