/*
 * Sets PRESS_EDT to false, reversing what KeyExtendDomainExpansionTimeAnXiaAnJianShiProcedure
 * stores.
 */
package me.pelvanor.jjcd.procedures.key;

import net.minecraft.world.entity.Entity;

public class KeyExtendDomainExpansionTimeSongKaiAnJianShiProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
        entity.getPersistentData().m_128379_("PRESS_EDT", false);
    }
}
