/*
 * Sets the entity's PRESS_EDT persistent flag to true.
 * KeyExtendDomainExpansionTimeSongKaiAnJianShiProcedure sets it back.
 */
package me.pelvanor.jjcd.procedures.key;

import net.minecraft.world.entity.Entity;

public class KeyExtendDomainExpansionTimeAnXiaAnJianShiProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
        entity.getPersistentData().m_128379_("PRESS_EDT", true);
    }
}
