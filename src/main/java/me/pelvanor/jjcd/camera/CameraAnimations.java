/*
 * Defines keyframed camera animations and samples them. Each animation keeps its own immutable
 * copy of the keyframes and takes the last keyframe's time as its duration. At any given time it
 * returns position and rotation offsets by linear interpolation between the two keyframes that
 * bracket that time. Keyframes are expected in ascending time order. FIRST_PAGE is one predefined
 * one-shot animation that also asks for a front third-person view.
 */
package me.pelvanor.jjcd.camera;

import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.world.phys.Vec3;

/**
 * 摄像机动画定义类。
 */
public class CameraAnimations {
    /**
     * 单帧关键帧：包含时间、位置偏移和角度偏移。
     */
    public record CameraKeyframe(float time, Vec3 posOffset, RotOffset rotOffset) {
    }

    /**
     * 角度偏移量：pitch（俯仰）、yaw（偏航）、roll（翻滚），单位为度。
     */
    public record RotOffset(float pitch, float yaw, float roll) {
        public static final RotOffset ZERO = new RotOffset(0, 0, 0);
    }

    /**
     * 摄像机动画数据类。
     * 包含关键帧列表、总时长、循环标志和摄像机类型。
     */
    public static class CameraAnimation {
        private final List<CameraKeyframe> keyframes;
        private final float totalDuration;
        private final boolean loop;
        private final CameraType cameraType;

        public CameraAnimation(List<CameraKeyframe> keyframes, boolean loop, CameraType cameraType) {
            this.keyframes = List.copyOf(keyframes);
            // The duration comes from the last keyframe, so an unsorted list gives a wrong
            // duration; an empty list gives 0.
            this.totalDuration = keyframes.isEmpty() ? 0 : keyframes.get(keyframes.size() - 1).time;
            this.loop = loop;
            this.cameraType = cameraType;
        }

        public float getTotalDuration() {
            return totalDuration;
        }

        public boolean isLoop() {
            return loop;
        }

        public CameraType getCameraType() {
            return cameraType;
        }

        /**
         * Returns the first index i where time lies within [time of i, time of i+1], or -1. On a
         * shared boundary the earlier segment wins: with times 0, 0.5 and 1.0, time 0.5 returns 0.
         */
        private static int findSegment(List<CameraKeyframe> keyframes, float time) {
            for (int i = 0; i < keyframes.size() - 1; i++) {
                if (time >= keyframes.get(i).time && time <= keyframes.get(i + 1).time) {
                    return i;
                }
            }
            return -1;
        }

        public Vec3 getPositionOffset(float time) {
            int size = keyframes.size();
            if (size == 0)
                return Vec3.f_82478_;
            // One keyframe or a non-positive duration leaves nothing to interpolate, so the first
            // keyframe is held.
            if (size == 1 || totalDuration <= 0)
                return keyframes.get(0).posOffset;
            if (time <= 0)
                return keyframes.get(0).posOffset;
            if (time >= totalDuration)
                return keyframes.get(size - 1).posOffset;

            int idx = findSegment(keyframes, time);
            // -1 means no segment brackets the time, e.g. with unsorted keyframes; the nearer end
            // is then picked by comparing against the first keyframe's time.
            if (idx < 0)
                return keyframes.get(time <= keyframes.get(0).time ? 0 : size - 1).posOffset;

            CameraKeyframe prev = keyframes.get(idx);
            CameraKeyframe next = keyframes.get(idx + 1);
            float segmentDuration = next.time - prev.time;
            // Fraction through the segment, with duplicate times giving 0 instead of dividing by
            // zero. In FIRST_PAGE, time 0.75 falls between 0.5 and 1.0, so t = 0.5 and y = -0.9 +
            // (-0.3 - -0.9) * 0.5 = -0.6.
            float t = segmentDuration > 0 ? (time - prev.time) / segmentDuration : 0;
            return new Vec3(
                    prev.posOffset.f_82479_ + (next.posOffset.f_82479_ - prev.posOffset.f_82479_) * t,
                    prev.posOffset.f_82480_ + (next.posOffset.f_82480_ - prev.posOffset.f_82480_) * t,
                    prev.posOffset.f_82481_ + (next.posOffset.f_82481_ - prev.posOffset.f_82481_) * t);
        }

        /**
         * Follows the same rules as getPositionOffset, but interpolates each angle separately and
         * without wrap-around, so going from 350 to 10 degrees sweeps back through 180.
         */
        public RotOffset getRotationOffset(float time) {
            int size = keyframes.size();
            if (size == 0)
                return RotOffset.ZERO;
            if (size == 1 || totalDuration <= 0)
                return keyframes.get(0).rotOffset;
            if (time <= 0)
                return keyframes.get(0).rotOffset;
            if (time >= totalDuration)
                return keyframes.get(size - 1).rotOffset;

            int idx = findSegment(keyframes, time);
            if (idx < 0)
                return keyframes.get(time <= keyframes.get(0).time ? 0 : size - 1).rotOffset;

            CameraKeyframe prev = keyframes.get(idx);
            CameraKeyframe next = keyframes.get(idx + 1);
            float segmentDuration = next.time - prev.time;
            float t = segmentDuration > 0 ? (time - prev.time) / segmentDuration : 0;
            return new RotOffset(
                    prev.rotOffset.pitch + (next.rotOffset.pitch - prev.rotOffset.pitch) * t,
                    prev.rotOffset.yaw + (next.rotOffset.yaw - prev.rotOffset.yaw) * t,
                    prev.rotOffset.roll + (next.rotOffset.roll - prev.rotOffset.roll) * t);
        }
    }

    /**
     * Raises the camera from 1.6 below eye height to 0.05 above it over 1.5 time units, then holds
     * until 3.5. The z offset stays at 1.5, which the event handler applies along the facing
     * direction.
     */
    public static final CameraAnimation FIRST_PAGE = new CameraAnimation(List.of(
            new CameraKeyframe(0.0F, new Vec3(0, -1.6, 1.5), RotOffset.ZERO),
            new CameraKeyframe(0.5F, new Vec3(0, -0.9, 1.5), RotOffset.ZERO),
            new CameraKeyframe(1.0F, new Vec3(0, -0.3, 1.5), RotOffset.ZERO),
            new CameraKeyframe(1.5F, new Vec3(0, 0.05, 1.5), RotOffset.ZERO),
            new CameraKeyframe(3.5F, new Vec3(0, 0.05, 1.5), RotOffset.ZERO)), false,
            CameraType.THIRD_PERSON_FRONT);
}
