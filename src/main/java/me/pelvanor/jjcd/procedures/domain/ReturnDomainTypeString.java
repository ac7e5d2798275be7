/*
 * Returns the translated text of the key.jjcd key named by message.
 */
package me.pelvanor.jjcd.procedures.domain;

import me.pelvanor.jjcd.JjcdMod;

import net.minecraft.network.chat.Component;

public class ReturnDomainTypeString {
	public static String execute(String message) {
		return Component.m_237115_("key." + JjcdMod.MODID + "." + message).getString();
	}
}
