/*
 * Clears the PRESS_RE flag when the recover key is released and resets the stored RE value to
 * zero.
 */
package me.pelvanor.jjcd.procedures.key;

import net.minecraft.world.entity.Entity;

public class KeyRecoverUnstableOnReleaseProcedure {
	public static void execute(Entity entity) {
		if (null != entity) {
			entity.getPersistentData().m_128379_("PRESS_RE", false);
			entity.getPersistentData().m_128347_("RE", 0.0);
		}
	}
}
