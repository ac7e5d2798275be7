// Stand-in for Minecraft's integrated server: one ServerLevel, its players and their
// advancements. Players log in (the client joins with a LocalPlayer for the first one), tick,
// and respawn as a new ServerPlayer (PlayerEvent.Clone), as the player list does.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Map<UUID, PlayerAdvancements> playerAdvancements = new HashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final ServerLevel overworld = new ServerLevel(this);

    public MinecraftServer() {
        ServerLifecycleHooks.setCurrentServer(this);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = null;
        minecraft.f_91073_ = null;
        minecraft.f_91080_ = null;
        minecraft.chat.clear();
    }

    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
        return playerAdvancements.computeIfAbsent(player.m_20148_(), id -> new PlayerAdvancements());
    }

    public ServerPlayer getPlayer(UUID uuid) {
        return (ServerPlayer) overworld.m_46003_(uuid);
    }

    /** A player logs in; the first one is the player of this machine's client. */
    public ServerPlayer placeNewPlayer(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        players.add(player);
        overworld.m_7967_(player);
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null)
            joinClient(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private static void joinClient(ServerPlayer player) {
        ClientLevel level = new ClientLevel();
        LocalPlayer local = new LocalPlayer(level, player.getScoreboardName());
        local.m_20084_(player.m_20148_());
        local.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        Minecraft.m_91087_().join(level, local);
    }

    /** The player dies or returns from the End: a new ServerPlayer takes its place. */
    public ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
        players.remove(old);
        overworld.removeEntity(old);
        old.invalidateCaps();
        ServerPlayer player = new ServerPlayer(this, overworld, old.getScoreboardName());
        player.m_20084_(old.m_20148_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
        players.add(player);
        overworld.m_7967_(player);
        var client = Minecraft.m_91087_().f_91074_;
        if (client != null && client.m_20148_().equals(player.m_20148_()))
            joinClient(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** One server tick: every entity of the level ticks. */
    public void tick() {
        for (Entity entity : new ArrayList<>(overworld.getEntities()))
            entity.m_8119_();
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }
}
