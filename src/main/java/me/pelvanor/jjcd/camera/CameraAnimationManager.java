/*
 * Client-side registry of running camera animations held in one static list. play adds entries;
 * tick advances each one and drops those that finished. The query methods merge every entry: the
 * last non-null camera type wins, the first entry supplies the target player, and position and
 * rotation offsets are summed. Callers tick once per client tick and query while rendering.
 */
package me.pelvanor.jjcd.camera;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.CameraType;
import net.minecraft.world.phys.Vec3;

/**
 * 客户端摄像机动画管理器。
 * 管理动画状态并提供偏移量查询。
 */
public class CameraAnimationManager {
    private static final List<CameraActiveAnimation> activeAnimations = new ArrayList<>();

    @SuppressWarnings("null")
    public static void play(CameraAnimations.CameraAnimation anim, UUID targetPlayerUUID) {
        // A looping animation never finishes, so the same definition, compared by identity, is not
        // started twice; one-shot animations may overlap freely.
        if (anim.isLoop()) {
            for (CameraActiveAnimation a : activeAnimations) {
                if (a.getAnimation() == anim) return;
            }
        }
        activeAnimations.add(new CameraActiveAnimation(anim, targetPlayerUUID));
    }

    @SuppressWarnings("null")
    public static void tick() {
        // Advancing and removing happen in one pass, so an animation that reaches its end this
        // tick is gone before any render query sees it.
        activeAnimations.removeIf(anim -> {
            anim.tick();
            return anim.isFinished();
        });
    }

    public static boolean hasActiveAnimations() {
        return !activeAnimations.isEmpty();
    }

    /**
     * 获取当前所有活跃动画中摄像机类型中最靠后的（后注册优先）。
     * 返回 null 表示没有动画要求切换摄像机类型。
     */
    public static CameraType getActiveCameraType() {
        // Later entries overwrite earlier ones, so the most recently started animation with a
        // non-null type decides.
        CameraType result = null;
        for (CameraActiveAnimation anim : activeAnimations) {
            CameraType ct = anim.getCameraType();
            if (ct != null) {
                result = ct;
            }
        }
        return result;
    }

    @Nullable
    public static UUID getActiveTargetPlayerUUID() {
        // Only the oldest animation's target is used, even when later animations name other
        // players.
        return activeAnimations.isEmpty() ? null : activeAnimations.get(0).getTargetPlayerUUID();
    }

    /**
     * 获取所有活跃动画的摄像机位置偏移总和。
     */
    public static Vec3 getTotalPositionOffset(float partialTick) {
        double x = 0, y = 0, z = 0;
        for (CameraActiveAnimation anim : activeAnimations) {
            Vec3 offset = anim.getPositionOffset(partialTick);
            x += offset.f_82479_;
            y += offset.f_82480_;
            z += offset.f_82481_;
        }
        // Returns the shared zero vector when the offsets cancel or none exist, which the event
        // handler treats as "leave the camera where it is".
        return (x == 0 && y == 0 && z == 0) ? Vec3.f_82478_ : new Vec3(x, y, z);
    }

    /**
     * 获取所有活跃动画的摄像机角度偏移总和。
     */
    public static CameraAnimations.RotOffset getTotalRotationOffset(float partialTick) {
        float pitch = 0, yaw = 0, roll = 0;
        for (CameraActiveAnimation anim : activeAnimations) {
            CameraAnimations.RotOffset r = anim.getRotationOffset(partialTick);
            pitch += r.pitch();
            yaw += r.yaw();
            roll += r.roll();
        }
        if (pitch == 0 && yaw == 0 && roll == 0) return CameraAnimations.RotOffset.ZERO;
        return new CameraAnimations.RotOffset(pitch, yaw, roll);
    }
}
