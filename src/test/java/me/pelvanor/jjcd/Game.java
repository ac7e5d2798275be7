/*
 * Test harness that loads the mod, creates a server with one player and takes the client instance,
 * then offers the helpers the tests share. These helpers grant advancements by awarding each
 * criterion, set boolean game rules, press keys, tick the server and client together and read the
 * last chat line.
 */
package me.pelvanor.jjcd;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.ModLoader;

/** Starts the mod as the stand-in FML does and opens a world with one player. */
public final class Game {
    public final MinecraftServer server;
    public final ServerPlayer player;
    public final Minecraft client = Minecraft.m_91087_();

    public Game(String... advancements) {
        // Loading comes first, so the server built next starts with the mod already loaded.
        ModLoader.loadMods();
        server = new MinecraftServer();
        player = server.placeNewPlayer("Dev");
        grant(player, advancements);
    }

    public void grant(ServerPlayer who, String... advancements) {
        for (String id : advancements) {
            Advancement advancement = server.m_129889_().m_136041_(new ResourceLocation(id));
            // Awards every criterion the progress reports for the advancement, which completes it.
            for (String criterion : who.m_8960_().m_135996_(advancement).m_8219_())
                who.m_8960_().m_135988_(advancement, criterion);
        }
    }

    public void rule(GameRules.Key<GameRules.BooleanValue> key, boolean value) {
        server.m_129783_().m_46469_().m_46170_(key).m_46246_(value, server);
    }

    /**
     * A press followed at once by a release; tests that need a key held call keyPress themselves.
     */
    public void key(int key) {
        client.keyPress(key, true);
        client.keyPress(key, false);
    }

    /**
     * The server ticks before the client each time, so values set during the server tick can reach
     * the client in the same loop pass.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.m_91398_();
        }
    }

    /**
     * Gives null instead of throwing when nothing has been posted yet.
     */
    public String lastChat() {
        return client.chat.isEmpty() ? null : client.chat.get(client.chat.size() - 1);
    }
}
