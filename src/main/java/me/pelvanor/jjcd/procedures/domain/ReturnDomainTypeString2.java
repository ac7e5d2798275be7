/*
 * Returns the translated text for the normal domain type key on each call.
 */
package me.pelvanor.jjcd.procedures.domain;

import net.minecraft.network.chat.Component;

public class ReturnDomainTypeString2 {
    public static String execute() {
        return Component.m_237115_("key.jjcd.key_change_domain_type.message_domain_normal").getString();
    }
}
