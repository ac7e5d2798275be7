// Stand-in for Minecraft's LocalPlayer: closing a menu here closes it on the server too.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        Minecraft.m_91087_().chat.add(message.getString());
    }

    @Override
    public void m_6915_() {
        var server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer serverPlayer = server == null ? null : server.getPlayer(m_20148_());
        if (serverPlayer != null && serverPlayer.f_36096_ != null) {
            serverPlayer.f_36096_.m_6877_(serverPlayer);
            serverPlayer.f_36096_ = null;
        }
        f_36096_ = null;
        Minecraft.m_91087_().m_91152_(null);
    }
}
