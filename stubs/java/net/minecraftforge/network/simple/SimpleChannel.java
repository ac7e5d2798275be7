// Stand-in for Forge's SimpleChannel: a message is encoded to bytes with its index, decoded and
// handled on the other side: from the client to that player's ServerPlayer, or from the server to
// the client whose player it is (a message for a player with no client here is dropped).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private record Entry<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Entry<?>> byType = new HashMap<>();
    private final Map<Integer, Entry<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index))
            throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        Entry<M> entry = new Entry<>(index, encoder, decoder, messageConsumer);
        byType.put(messageType, entry);
        byIndex.put(index, entry);
    }

    /**
     * Forge queues the packet on the connection and runs the handler later, but here encoding,
     * decoding and handling all finish on the caller's thread before this returns.
     */
    public <M> void sendToServer(M message) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        var player = Minecraft.m_91087_().f_91074_;
        if (server == null || player == null)
            return;
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, server.getPlayer(player.m_20148_())));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer player = target.player();
        var client = Minecraft.m_91087_().f_91074_;
        if (client != null && client.m_20148_().equals(player.m_20148_()))
            deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Entry<M> entry = (Entry<M>) byType.get(message.getClass());
        if (entry == null)
            throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeInt(entry.index);
        entry.encoder.accept(message, buffer);
        Entry<M> received = (Entry<M>) byIndex.get(buffer.readInt());
        received.handler.accept(received.decoder.apply(buffer), () -> context);
    }
}
