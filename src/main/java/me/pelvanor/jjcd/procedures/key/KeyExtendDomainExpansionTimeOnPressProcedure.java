/*
 * Sets the persistent PRESS_EDT flag on key press; a null entity is ignored.
 */
package me.pelvanor.jjcd.procedures.key;

import net.minecraft.world.entity.Entity;

public class KeyExtendDomainExpansionTimeOnPressProcedure {
	public static void execute(Entity entity) {
		if (null != entity)
			entity.getPersistentData().m_128379_("PRESS_EDT", true);
	}
}
