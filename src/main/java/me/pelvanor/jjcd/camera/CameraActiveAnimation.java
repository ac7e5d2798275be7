/*
 * Tracks playback of one camera animation for one target player. tick advances a clock by a fixed
 * step per call. For a one-shot animation the clock is clamped at the duration and marked
 * finished; for a looping one it wraps. The offset queries add a partial-tick fraction of that
 * step, then sample the shared animation definition at the resulting time.
 */
package me.pelvanor.jjcd.camera;

import java.util.UUID;

import net.minecraft.client.CameraType;
import net.minecraft.world.phys.Vec3;

public class CameraActiveAnimation {
    /**
     * Time added per tick() call, in the same unit as keyframe times, so 20 calls advance the
     * clock by 1.0.
     */
    private static final float TICK_DELTA = 0.05F;

    private final CameraAnimations.CameraAnimation animation;
    private final UUID targetPlayerUUID;
    private float elapsedTime;
    private boolean finished;

    public CameraActiveAnimation(CameraAnimations.CameraAnimation animation, UUID targetPlayerUUID) {
        this.animation = animation;
        this.targetPlayerUUID = targetPlayerUUID;
    }

    public void tick() {
        if (finished) return;
        elapsedTime += TICK_DELTA;
        if (!animation.isLoop() && elapsedTime >= animation.getTotalDuration()) {
            elapsedTime = animation.getTotalDuration();
            finished = true;
        } else if (animation.isLoop()) {
            // Looping playback wraps instead of finishing, e.g. 2.05 % 2.0 gives about 0.05, so a
            // loop is never removed by the manager.
            elapsedTime = elapsedTime % animation.getTotalDuration();
        }
    }

    private float getEffectiveTime(float partialTick) {
        if (finished) return elapsedTime;
        // Smooths between ticks: elapsedTime 1.0 with partialTick 0.5 samples at 1.025.
        float t = elapsedTime + partialTick * TICK_DELTA;
        if (!animation.isLoop()) return Math.min(t, animation.getTotalDuration());
        // The positive-duration guard keeps float modulo from dividing by zero, which would give
        // NaN.
        if (animation.getTotalDuration() > 0) t = t % animation.getTotalDuration();
        return t;
    }

    public Vec3 getPositionOffset(float partialTick) {
        return animation.getPositionOffset(getEffectiveTime(partialTick));
    }

    public CameraAnimations.RotOffset getRotationOffset(float partialTick) {
        return animation.getRotationOffset(getEffectiveTime(partialTick));
    }

    public CameraType getCameraType() {
        return animation.getCameraType();
    }

    public UUID getTargetPlayerUUID() {
        return targetPlayerUUID;
    }

    public CameraAnimations.CameraAnimation getAnimation() {
        return animation;
    }

    public boolean isFinished() {
        return finished;
    }
}
