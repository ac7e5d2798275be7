/*
 * Sets the player's PRESS_DOMAIN persistent value to -1 when it is 0 or 1, sending the small-type
 * message. It then always calls m_6915_.
 */
package me.pelvanor.jjcd.procedures.domain;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ChangeDomainType1Procedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
        // The cast has no check, so the entity must be a Player.
        Player player = (Player) entity;
        double currentState = entity.getPersistentData().m_128459_("PRESS_DOMAIN");
        // Any other value, including -1 already, is left untouched and sends no message.
        if (currentState == 0 || currentState == 1) {
            entity.getPersistentData().m_128347_("PRESS_DOMAIN", -1);
            if (!player.m_9236_().m_5776_()) {
                player.m_5661_(Component.m_237113_("" + Component.m_237115_("key.jjcd.key_change_domain_type.message_domain_small").getString()), false);
            }
        }
        player.m_6915_();
    }
}
