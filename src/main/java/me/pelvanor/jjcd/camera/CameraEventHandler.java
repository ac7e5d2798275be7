/*
 * Applies camera animations on the client through two Forge event handlers. At the end of each
 * client tick it advances CameraAnimationManager. While an animation targets the local player, or
 * its target player cannot be found, it freezes that player's rotation and position at the values
 * captured on the first such tick. On each camera-angle computation it forces the animation's
 * camera type and later restores the saved one. It then places the camera at the summed offset,
 * rotated into the view entity's frame, and adds the summed rotation offset. Both handlers share
 * the locked values and flags through static fields.
 */
package me.pelvanor.jjcd.camera;

import java.util.UUID;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 客户端摄像机事件处理。
 * 动画期间锁定本地玩家的朝向和位置，
 * 并通过 Forge 事件根据动画切换摄像机类型、调整摄像机坐标和角度。
 */
@Mod.EventBusSubscriber(modid = "jjcd", value = Dist.CLIENT)
public class CameraEventHandler {
    /**
     * Holds the camera type that was active before the first override; the cameraOverridden flag
     * stops later frames from overwriting it with the forced type.
     */
    private static CameraType savedCameraType = null;
    private static boolean cameraOverridden = false;

    // 存储的锁定朝向
    private static float lockedYaw;
    private static float lockedPitch;
    private static boolean rotationLocked = false;

    // 存储的锁定坐标（客户端 tick 中约束玩家位置）
    private static double lockedX, lockedY, lockedZ;
    private static boolean positionLocked = false;

    /**
     * 每客户端 tick 末尾推进动画；动画目标为本地玩家时锁定其朝向和位置。
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Running only in the END phase makes the animations advance exactly once per tick.
        if (event.phase != TickEvent.Phase.END)
            return;
        CameraAnimationManager.tick();

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null)
            return;

        if (!CameraAnimationManager.hasActiveAnimations()) {
            rotationLocked = false;
            positionLocked = false;
            return;
        }

        // If the UUID is null or that player is not loaded, the local player stays the view entity
        // and gets locked.
        UUID targetUUID = CameraAnimationManager.getActiveTargetPlayerUUID();
        Entity viewEntity = mc.f_91074_;
        if (targetUUID != null && mc.f_91073_ != null) {
            Player found = mc.f_91073_.m_46003_(targetUUID);
            if (found != null)
                viewEntity = found;
        }

        // 动画目标不是本地玩家时不锁定
        if (viewEntity != mc.f_91074_) {
            // Clearing both flags makes a later return to the local player capture fresh values
            // instead of reusing stale ones.
            rotationLocked = false;
            positionLocked = false;
            return;
        }

        // 锁定朝向：相机刚激活时记录
        if (!rotationLocked) {
            lockedYaw = mc.f_91074_.m_146908_();
            lockedPitch = mc.f_91074_.m_146909_();
            rotationLocked = true;
        }
        // Writing the locked yaw and pitch through the setters and into the four extra fields
        // every tick overrides any turning done since the last tick.
        mc.f_91074_.m_146922_(lockedYaw);
        mc.f_91074_.m_146926_(lockedPitch);
        mc.f_91074_.f_19859_ = lockedYaw;
        mc.f_91074_.f_19860_ = lockedPitch;
        mc.f_91074_.f_20885_ = lockedYaw;
        mc.f_91074_.f_20886_ = lockedYaw;

        // 锁定位置：动画开始时记录，每 tick 锁定到此位置
        if (!positionLocked) {
            lockedX = mc.f_91074_.m_20185_();
            lockedY = mc.f_91074_.m_20186_();
            lockedZ = mc.f_91074_.m_20189_();
            positionLocked = true;
        }
        // The position is reset every tick, so movement input during the animation is undone.
        mc.f_91074_.m_6034_(lockedX, lockedY, lockedZ);          // 当前位置
        mc.f_91074_.f_19854_ = lockedX;                       // 上一 tick 位置（插值用）
        mc.f_91074_.f_19855_ = lockedY;
        mc.f_91074_.f_19856_ = lockedZ;
        mc.f_91074_.m_20256_(Vec3.f_82478_);
    }

    @SubscribeEvent
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null)
            return;

        Entity viewEntity = mc.f_91074_;
        if (CameraAnimationManager.hasActiveAnimations()) {
            UUID targetUUID = CameraAnimationManager.getActiveTargetPlayerUUID();
            if (targetUUID != null) {
                Player found = mc.f_91073_.m_46003_(targetUUID);
                if (found != null)
                    viewEntity = found;
            }
        }

        CameraType activeType = CameraAnimationManager.getActiveCameraType();
        if (activeType != null) {
            if (!cameraOverridden) {
                // Only the first overridden frame saves the type, so the value restored later is
                // the one chosen before any animation.
                savedCameraType = mc.f_91066_.m_92176_();
                cameraOverridden = true;
            }
            mc.f_91066_.m_92157_(activeType);
        } else if (cameraOverridden) {
            // When no animation asks for a type any more, the saved type is restored once and the
            // override ends.
            mc.f_91066_.m_92157_(savedCameraType);
            cameraOverridden = false;
            savedCameraType = null;
        }

        // 摄像机方向：本地玩家朝向已锁定时使用锁定朝向，否则使用目标玩家当前朝向
        float posYaw, posPitch;
        if (viewEntity == mc.f_91074_ && rotationLocked) {
            posYaw = lockedYaw;
            posPitch = lockedPitch;
        } else {
            posYaw = viewEntity.m_146908_();
            posPitch = viewEntity.m_146909_();
        }

        // 摄像机角度：朝向已锁定且为第三人称正面视角时使用反向朝向（镜头面对玩家），其他情况正常
        float lookYaw = posYaw;
        float lookPitch = posPitch;
        // The front view flips the look direction: locked yaw 30 and pitch 10 become 210 and -10,
        // so the camera faces back at the player.
        if (rotationLocked && mc.f_91066_.m_92176_() == CameraType.THIRD_PERSON_FRONT) {
            lookYaw = posYaw + 180F;
            lookPitch = -posPitch;
        }

        // ==================== 以下为约束逻辑，始终执行 ====================
        Camera camera = event.getCamera();
        float partialTick = (float) event.getPartialTick();
        Vec3 totalPosOffset = CameraAnimationManager.getTotalPositionOffset(partialTick);
        CameraAnimations.RotOffset totalRotOffset = CameraAnimationManager.getTotalRotationOffset(partialTick);

        // 有位置偏移时，按朝向把偏移换算到世界坐标，并以眼睛位置为基准设置摄像机位置
        if (totalPosOffset.f_82479_ != 0 || totalPosOffset.f_82480_ != 0 || totalPosOffset.f_82481_ != 0) {
            float yawRad = (float) Math.toRadians(posYaw);
            float pitchRad = (float) Math.toRadians(posPitch);
            double cosYaw = Math.cos(yawRad), sinYaw = Math.sin(yawRad);
            double cosPitch = Math.cos(pitchRad), sinPitch = Math.sin(pitchRad);
            // (fx, fy, fz) is the facing direction from yaw and pitch in degrees. The x offset
            // moves along (cos yaw, 0, sin yaw), y is added straight up, and z goes along the
            // facing direction. With yaw 0 and pitch 0 the facing is (0, 0, 1), so FIRST_PAGE's
            // first offset (0, -1.6, 1.5) puts the camera 1.6 below and 1.5 along +z from the
            // eyes.
            double fx = -sinYaw * cosPitch, fy = -sinPitch, fz = cosYaw * cosPitch;
            // The eye position is taken at partialTick, so the camera follows the same
            // interpolated point the game renders.
            Vec3 eyePos = viewEntity.m_20299_(partialTick);
            double camX = eyePos.f_82479_ + cosYaw * totalPosOffset.f_82479_
                    + fx * totalPosOffset.f_82481_;
            double camY = eyePos.f_82480_ + totalPosOffset.f_82480_
                    + fy * totalPosOffset.f_82481_;
            double camZ = eyePos.f_82481_ + sinYaw * totalPosOffset.f_82479_
                    + fz * totalPosOffset.f_82481_;
            camera.m_90584_(camX, camY, camZ);
        }

        // 角度使用锁定朝向 + 动画偏移；无角度偏移时仅在朝向锁定时覆盖
        if (totalRotOffset.pitch() == 0 && totalRotOffset.yaw() == 0 && totalRotOffset.roll() == 0) {
            if (rotationLocked) {
                event.setPitch(lookPitch);
                event.setYaw(lookYaw);
            }
        } else {
            // The look direction, flipped in front view, is used here rather than posYaw. This
            // keeps the camera position on the facing side while the view turns toward the player.
            event.setPitch(lookPitch + totalRotOffset.pitch());
            event.setYaw(lookYaw + totalRotOffset.yaw());
            // Roll is added to the event's current roll, while pitch and yaw replace the values
            // the game computed.
            event.setRoll(event.getRoll() + totalRotOffset.roll());
        }
    }
}
