/*
 * Opens the domain type selection menu for a server player who has completed the
 * anti_open_barrier_type_domain advancement, as long as they are not in a domain expansion or
 * their flagOpenDomain variable is set. Players without the advancement get a failure message
 * instead.
 */
package me.pelvanor.jjcd.procedures.key;

import io.netty.buffer.Unpooled;

import me.pelvanor.jjcd.api.JjcdApi;
import me.pelvanor.jjcd.inventory.DomainTypeSelectMenu;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;

public class KeyChangeDomainTypeOnPressProcedure {
	public static void execute(Entity entity, double x, double y, double z){
		if(!(entity instanceof Player player)) return;
		boolean flagOpenDomain = JjcdApi.playerVars(player).flagOpenDomain;
		if(entity instanceof ServerPlayer serverPlayer) {
			if((serverPlayer.m_9236_() instanceof ServerLevel) && (serverPlayer.m_8960_().m_135996_(serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:anti_open_barrier_type_domain"))).m_8193_())) {
				// The menu is blocked during an active domain expansion unless flagOpenDomain,
				// read before this check, is true.
				if(!serverPlayer.m_21023_(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get()) || flagOpenDomain) {
					// Coordinates are floored to the containing block, and the same position is
					// written into the menu's buffer and sent with the screen-open request.
					BlockPos blockPos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("DomainTypeSelect");
						}
						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new DomainTypeSelectMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(blockPos));
						}
					}, blockPos);
				}
			} else {
				// The translation is resolved to a plain string before sending, and the message
				// goes to chat rather than the action bar.
				if(!player.m_9236_().m_5776_())
					player.m_5661_(Component.m_237113_(Component.m_237115_("key.jjcd.key_change_domain_type.message_false").getString()), false);
			}
		}
	}
}
