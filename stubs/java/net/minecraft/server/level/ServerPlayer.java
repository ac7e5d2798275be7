// Stand-in for Minecraft's ServerPlayer: messages and menu closing reach this player's client.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    public PlayerAdvancements m_8960_() {
        return f_8924_.getPlayerAdvancements(this);
    }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    private boolean hasClient() {
        var client = Minecraft.m_91087_().f_91074_;
        return client != null && client.m_20148_().equals(m_20148_());
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        // actionBar is ignored; Minecraft shows such text above the hotbar, not in chat.
        if (hasClient())
            Minecraft.m_91087_().chat.add(message.getString());
    }

    @Override
    public void m_6915_() {
        if (f_36096_ != null)
            f_36096_.m_6877_(this);
        // Null here; Minecraft falls back to the inventory menu.
        f_36096_ = null;
        if (hasClient()) {
            Minecraft.m_91087_().f_91074_.f_36096_ = null;
            Minecraft.m_91087_().m_91152_(null);
        }
    }
}
