/*
 * Sets PRESS_DOMAIN to 0 when it is -1 or 1, sending the normal-type message, and always ends by
 * calling m_6915_.
 */
package me.pelvanor.jjcd.procedures.domain;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ChangeDomainType2Procedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
        // The entity must be a Player, because the cast is unchecked.
        Player player = (Player) entity;
        double currentState = entity.getPersistentData().m_128459_("PRESS_DOMAIN");
        // A value already at 0, or any value outside -1, 0 and 1, changes nothing and sends no
        // message.
        if (currentState == -1 || currentState == 1) {
            entity.getPersistentData().m_128347_("PRESS_DOMAIN", 0);
            if (!player.m_9236_().m_5776_()) {
                player.m_5661_(Component.m_237113_("" + Component.m_237115_("key.jjcd.key_change_domain_type.message_domain_normal").getString()), false);
            }
        }
        player.m_6915_();
    }
}
