/*
 * Carries a camera animation request, an index plus the UUID of the targeted player, over the
 * mod's network channel. The class registers itself there during common setup. buffer writes an
 * int then a UUID, and the byte-buffer constructor reads them in that same order, so the two must
 * change together. On receipt, only a non-server side looks up the index and plays the animation.
 */
package me.pelvanor.jjcd.network;

import java.util.UUID;
import java.util.function.Supplier;

import me.pelvanor.jjcd.JjcdMod;
import me.pelvanor.jjcd.api.impl.CameraAnimatorImpl;
import me.pelvanor.jjcd.camera.CameraAnimationManager;
import me.pelvanor.jjcd.camera.CameraAnimations;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CameraAnimationSyncMessage {
    /**
     * CameraAnimatorImpl.resolveAnimation turns this into an animation; if it returns null, the
     * message is ignored.
     */
    private final int animationIndex;
    private final UUID targetPlayerUUID;

    public CameraAnimationSyncMessage(int animationIndex, UUID targetPlayerUUID) {
        this.animationIndex = animationIndex;
        this.targetPlayerUUID = targetPlayerUUID;
    }

    public CameraAnimationSyncMessage(FriendlyByteBuf buffer) {
        this.animationIndex = buffer.readInt();
        this.targetPlayerUUID = buffer.m_130259_();
    }

    public static void buffer(CameraAnimationSyncMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.animationIndex);
        buffer.m_130077_(message.targetPlayerUUID);
    }

    public static void handler(CameraAnimationSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Network handlers run off the main thread, so the lookup and playback are queued onto it.
        context.enqueueWork(() -> {
            // 只在客户端播放镜头动画
            switch (context.getDirection().getReceptionSide()) {
                // Received on the server, the message has no effect; every other reception side
                // plays it.
                case SERVER:
                    break;
                default:
                    CameraAnimations.CameraAnimation animation = CameraAnimatorImpl.resolveAnimation(message.animationIndex);
                    if (animation != null) {
                        CameraAnimationManager.play(animation, message.targetPlayerUUID);
                    }
            }
        });
        // Marked handled at once, even when the queued work turns out to be a server-side no-op.
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        JjcdMod.addNetworkMessage(CameraAnimationSyncMessage.class, CameraAnimationSyncMessage::buffer, CameraAnimationSyncMessage::new, CameraAnimationSyncMessage::handler);
    }
}
