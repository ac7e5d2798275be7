/*
 * Returns the translated text for the huge domain type key on each call.
 */
package me.pelvanor.jjcd.procedures.domain;

import net.minecraft.network.chat.Component;

public class ReturnDomainTypeString3 {
    public static String execute() {
        return Component.m_237115_("key.jjcd.key_change_domain_type.message_domain_huge").getString();
    }
}
