/*
 * Clears the PRESS_RE flag and resets the RE persistent value to 0 on every call.
 */
package me.pelvanor.jjcd.procedures.key;

import net.minecraft.world.entity.Entity;

public class KeyRecoverUnstableSongKaiAnJianShiProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
        entity.getPersistentData().m_128379_("PRESS_RE", false);
        entity.getPersistentData().m_128347_("RE", 0);
    }
}
