/*
 * Keeps one process-wide map from integer ids to camera animations. Animations are played either
 * by sending a sync message to a single server player or directly through the client-side
 * animation manager. Id 0 is set to FIRST_PAGE when the class loads, and automatic ids come from
 * an atomic counter starting at 1. Explicit-id registration writes into the same map.
 */
package me.pelvanor.jjcd.api.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import me.pelvanor.jjcd.JjcdMod;
import me.pelvanor.jjcd.api.CameraAnimator;
import me.pelvanor.jjcd.camera.CameraAnimationManager;
import me.pelvanor.jjcd.camera.CameraAnimations;
import me.pelvanor.jjcd.init.JjcdModGameRules;
import me.pelvanor.jjcd.network.CameraAnimationSyncMessage;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

public final class CameraAnimatorImpl implements CameraAnimator {
    public static final CameraAnimator INSTANCE = new CameraAnimatorImpl();
    private static final Map<Integer, CameraAnimations.CameraAnimation> ANIMATIONS = new ConcurrentHashMap<>();
    /**
     * Explicit registrations do not advance this counter, so a later automatic id can equal an
     * explicitly registered one and replace it in the map.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    static {
        ANIMATIONS.put(0, CameraAnimations.FIRST_PAGE);
    }

    @Override
    public int registerAnimation(CameraAnimations.CameraAnimation animation) {
        int id = NEXT_ID.getAndIncrement();
        ANIMATIONS.put(id, animation);
        return id;
    }

    @Override
    public int registerAnimation(int id, CameraAnimations.CameraAnimation animation) {
        // Any existing entry under this id, including 0, is replaced.
        ANIMATIONS.put(id, animation);
        return id;
    }

    @Override
    public void play(ServerPlayer viewer, int animationId) {
        CameraAnimations.CameraAnimation animation = ANIMATIONS.get(animationId);
        // Unknown ids are logged as a warning and no packet is sent, so this method only sends ids
        // present in this side's map.
        if (animation == null) {
            JjcdMod.LOGGER.warn("Camera animation {} not found, skipped", animationId);
            return;
        }
        // The message carries the animation id rather than the animation, and
        // PacketDistributor.PLAYER delivers it to this viewer alone.
        JjcdMod.PACKET_HANDLER.send(
                PacketDistributor.PLAYER.with(() -> viewer),
                new CameraAnimationSyncMessage(animationId, viewer.m_20148_())
        );
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void playLocal(int animationId) {
        CameraAnimations.CameraAnimation animation = ANIMATIONS.get(animationId);
        // Unlike play, a missing id is ignored without logging. The manager receives null as its
        // second argument.
        if (animation != null) {
            CameraAnimationManager.play(animation, null);
        }
    }

    @Override
    public boolean isEnabled(ServerLevel level) {
        return level.m_6106_().m_5470_().m_46207_(JjcdModGameRules.CAMERA_ANIMATION);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean hasActiveAnimation() {
        return CameraAnimationManager.hasActiveAnimations();
    }

    /**
     * Returns null for an id that was never registered.
     */
    public static CameraAnimations.CameraAnimation resolveAnimation(int animationId) {
        return ANIMATIONS.get(animationId);
    }
}
