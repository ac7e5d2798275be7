/*
 * For a server player who passes the check on the jujutsucraft:anti_open_barrier_type_domain
 * entry, opens the DomainTypeSelect menu tied to the given coordinates. Opening is blocked when
 * the DOMAIN_EXPANSION effect check is true and flagOpenDomain is false. A player who fails the
 * entry check gets a translated refusal message instead. The coordinates become a single BlockPos
 * that is sent with the screen and written into the menu's buffer.
 */
package me.pelvanor.jjcd.procedures.key;

import io.netty.buffer.Unpooled;

import me.pelvanor.jjcd.network.JjcdModVariables;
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

public class KeyChangeDomainTypeAnXiaAnJianShiProcedure {
    public static void execute(Entity entity, final double x, final double y, final double z) {
        if (entity == null) return;
        if (entity instanceof Player player) {
            // If the capability is absent, a new PlayerVariables is used, so flagOpenDomain takes
            // that object's default.
            boolean flag_open_domain = (entity.getCapability(JjcdModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JjcdModVariables.PlayerVariables())).flagOpenDomain;
            if (entity instanceof ServerPlayer _plCapServerPlayer
                    && _plCapServerPlayer.m_9236_() instanceof ServerLevel
                    && _plCapServerPlayer.m_8960_().m_135996_(_plCapServerPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:anti_open_barrier_type_domain"))).m_8193_()) {
                // With the effect present and flagOpenDomain false, nothing happens and no message
                // is sent. Without the effect, or with the flag true, the menu opens.
                if ((!_plCapServerPlayer.m_21023_(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get()) || flag_open_domain)) {
                    if (entity instanceof ServerPlayer serverPlayer) {
                        // The same blockPos is passed to openScreen as extra data and is also
                        // written into the buffer given to DomainTypeSelectMenu.
                        BlockPos blockPos = BlockPos.m_274561_(x, y, z);
                        NetworkHooks.openScreen(serverPlayer, new MenuProvider() {

                            @Override
                            public Component m_5446_() {
                                return Component.m_237113_("DomainTypeSelect");
                            }

                            @Override
                            public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                                // Each call allocates a new buffer that holds only blockPos. The
                                // player argument is unused.
                                return new DomainTypeSelectMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(blockPos));
                            }
                        }, blockPos);
                    }
                }

            } else if (!player.m_9236_().m_5776_()) {
                // Reached by any Player that is not a server player passing the entry check. The
                // message is sent only when the level flag tested here is false.
                player.m_5661_(Component.m_237113_("" + Component.m_237115_("key.jjcd.key_change_domain_type.message_false").getString()), false);
            }
        }
    }
}
