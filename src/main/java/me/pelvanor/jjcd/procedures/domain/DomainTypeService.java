/*
 * Stores the PRESS_DOMAIN choice in an entity's persistent data and, on the server, shows the
 * translated key.jjcd message only when the value changes. The player's open container is closed
 * on every call.
 */
package me.pelvanor.jjcd.procedures.domain;

import me.pelvanor.jjcd.JjcdMod;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DomainTypeService {
	public static void execute(Entity entity, double state, String message) {
		if (entity == null)
			return;

		Player player = (Player) entity;
		double currentState = entity.getPersistentData().m_128459_("PRESS_DOMAIN");
		if (currentState != state) {
			entity.getPersistentData().m_128347_("PRESS_DOMAIN", state);

			if (!player.m_9236_().m_5776_()) {
				player.m_5661_(Component.m_237115_("key." + JjcdMod.MODID + "." + message), false);
			}
		}

		player.m_6915_();
	}
}
