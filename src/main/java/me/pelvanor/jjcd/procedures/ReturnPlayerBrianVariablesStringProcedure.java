/*
 * Builds the translated brain-damage label followed by the player's stored brain-damage value, or
 * returns an empty string for null; any non-null entity must be a Player.
 */
package me.pelvanor.jjcd.procedures;

import me.pelvanor.jjcd.api.JjcdApi;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ReturnPlayerBrianVariablesStringProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";

		String str = Component.m_237115_("message.jjcd.player_brain_damage.number").getString();
		return str + JjcdApi.getPlayerData().getBrainDamage((Player) entity);
	}
}
