package me.pelvanor.jjcd.api;

import me.pelvanor.jjcd.camera.CameraAnimations;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Camera animation registration and playback capability. */
public interface CameraAnimator {

    /**
     * Registers an animation with an automatically assigned runtime id.
     *
     * @param animation camera animation to register
     * @return assigned runtime animation id
     */
    int registerAnimation(CameraAnimations.CameraAnimation animation);

    /**
     * Registers an animation under a specific runtime id.
     *
     * @param id        target runtime id
     * @param animation camera animation to register
     * @return the same runtime id
     */
    int registerAnimation(int id, CameraAnimations.CameraAnimation animation);

    /**
     * Plays a registered animation for one player.
     *
     * @param viewer      target player
     * @param animationId runtime animation id
     */
    void play(ServerPlayer viewer, int animationId);

    /** Plays a registered animation locally on the client side. */
    void playLocal(int animationId);

    /** Whether camera animation playback is enabled in the level. */
    boolean isEnabled(ServerLevel level);

    /** Whether a locally played camera animation is currently active. */
    boolean hasActiveAnimation();
}
