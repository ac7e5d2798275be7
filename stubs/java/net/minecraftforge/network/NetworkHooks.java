// Stand-in for Forge's NetworkHooks.openScreen: the server menu is made, the extra data written,
// and the client menu made from it through the MenuType; the screen bound with MenuScreens opens.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.f_36096_ != null)
            player.m_6915_();
        int windowId = player.nextContainerCounter();
        AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null)
            return;
        // Forge follows this with initMenu and a PlayerContainerEvent.Open post, and this stub
        // does neither.
        player.f_36096_ = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        Minecraft minecraft = Minecraft.m_91087_();
        var client = minecraft.f_91074_;
        if (client == null || !client.m_20148_().equals(player.m_20148_()))
            return;
        AbstractContainerMenu clientMenu = menu.m_6772_().create(windowId, client.m_150109_(), extraData);
        client.f_36096_ = clientMenu;
        MenuScreens.open(menu.m_6772_(), clientMenu, minecraft, client.m_150109_(), containerSupplier.m_5446_());
    }
}
