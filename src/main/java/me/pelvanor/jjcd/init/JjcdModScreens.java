/*
 * On the client, links the DOMAIN_TYPE_SELECT menu type to DomainTypeSelectScreen during setup.
 */
package me.pelvanor.jjcd.init;

import me.pelvanor.jjcd.client.gui.DomainTypeSelectScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class JjcdModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs the binding on the main thread, since client setup events for different
		// mods can run in parallel.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(JjcdModMenus.DOMAIN_TYPE_SELECT.get(), DomainTypeSelectScreen::new);
		});
	}
}
