/*
 * Tests the client camera animation on a Game, plus the keyframe math behind it. While animation 0
 * plays, the local player's yaw and position are held and the camera switches to front view at an
 * offset. When it ends, the old view comes back and input works again. Further tests cover
 * interpolation between keyframes, clamping at both ends, empty and single-keyframe animations,
 * and the wrap of a looping animation.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.pelvanor.jjcd.api.JjcdApi;
import me.pelvanor.jjcd.camera.CameraActiveAnimation;
import me.pelvanor.jjcd.camera.CameraAnimationManager;
import me.pelvanor.jjcd.camera.CameraAnimations;
import me.pelvanor.jjcd.camera.CameraAnimations.CameraAnimation;
import me.pelvanor.jjcd.camera.CameraAnimations.CameraKeyframe;
import me.pelvanor.jjcd.camera.CameraAnimations.RotOffset;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The client camera animation, and the keyframe rules it rests on. */
class CameraTest {
    @Test
    void animationHoldsThePlayerMovesTheCameraAndRestoresItsType() {
        Game game = new Game();
        LocalPlayer local = game.client.f_91074_;
        // The start position and the back view are set before play, so the test can see both being
        // held and then restored.
        local.m_6034_(10, 64, 10);
        game.client.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        JjcdApi.getCameraAnimator().play(game.player, 0);
        game.client.m_91398_();
        // Yaw and position are changed after the first animated tick, and the next tick puts them
        // back to yaw 0 at 10, 64.
        local.m_146922_(90);
        local.m_6034_(20, 70, 20);
        game.client.m_91398_();
        assertEquals(0, local.m_146908_());
        assertEquals(10, local.m_20185_());
        assertEquals(64, local.m_20186_());

        // Rendering a frame during the animation switches to front view. The camera is expected at
        // x 10, y 64 + 1.62 - 1.46, z 11.5, with yaw 180.
        game.client.renderFrame(0);
        assertEquals(CameraType.THIRD_PERSON_FRONT, game.client.f_91066_.m_92176_());
        Camera camera = game.client.f_91063_.m_109153_();
        assertEquals(10, camera.m_90583_().f_82479_, 1e-6);
        assertEquals(64 + 1.62 - 1.46, camera.m_90583_().f_82480_, 1e-5);
        assertEquals(11.5, camera.m_90583_().f_82481_, 1e-6);
        assertEquals(180, camera.m_90590_(), 1e-6);

        // With the two earlier ticks this makes 71, the same count after which FIRST_PAGE reports
        // finished in the looping test.
        for (int i = 0; i < 69; i++)
            game.client.m_91398_();
        assertFalse(CameraAnimationManager.hasActiveAnimations());
        game.client.renderFrame(0);
        assertEquals(CameraType.THIRD_PERSON_BACK, game.client.f_91066_.m_92176_());
        // With the animation over, a yaw of 45 now survives a tick.
        local.m_146922_(45);
        game.client.m_91398_();
        assertEquals(45, local.m_146908_());
    }

    @Test
    void keyframesInterpolateAndClamp() {
        CameraAnimation page = CameraAnimations.FIRST_PAGE;
        // FIRST_PAGE gives a y offset of -1.25 at time 0.25. Times outside the keyframes clamp: -1
        // gives -1.6 and 9 gives 0.05.
        assertEquals(-1.25, page.getPositionOffset(0.25F).f_82480_, 1e-6);
        assertEquals(-1.6, page.getPositionOffset(-1F).f_82480_, 1e-6);
        assertEquals(0.05, page.getPositionOffset(9F).f_82480_, 1e-6);

        // Rotation is interpolated on the raw numbers with no wrap at 360: yaw 350 to 10 at
        // halfway gives (350 + 10) / 2 = 180, and pitch 0 to 10 gives 5.
        RotOffset from = new RotOffset(0, 350, 0);
        CameraAnimation turn = new CameraAnimation(List.of(new CameraKeyframe(0, Vec3.f_82478_, from),
                new CameraKeyframe(1, Vec3.f_82478_, new RotOffset(10, 10, 0))), true, null);
        assertEquals(180, turn.getRotationOffset(0.5F).yaw(), 1e-4);
        assertEquals(5, turn.getRotationOffset(0.5F).pitch(), 1e-4);

        // No keyframes gives zero offsets. A single keyframe at time 2 gives its own values at any
        // time, both before it and after it.
        CameraAnimation empty = new CameraAnimation(List.of(), false, null);
        assertEquals(Vec3.f_82478_, empty.getPositionOffset(1));
        assertEquals(RotOffset.ZERO, empty.getRotationOffset(1));
        Vec3 still = new Vec3(1, 2, 3);
        CameraAnimation single = new CameraAnimation(List.of(new CameraKeyframe(2, still, from)), false, null);
        assertEquals(still, single.getPositionOffset(0.5F));
        assertEquals(from, single.getRotationOffset(7));
    }

    @Test
    void loopingAnimationWrapsAndNeverFinishes() {
        CameraAnimation loop = new CameraAnimation(List.of(new CameraKeyframe(0, Vec3.f_82478_, RotOffset.ZERO),
                new CameraKeyframe(1, new Vec3(0, 1, 0), RotOffset.ZERO)), true, null);
        // The expected y of 0.25 is consistent with 20 ticks per keyframe time unit: 25 ticks is
        // 1.25, which wraps to 0.25 on a loop of length 1.
        CameraActiveAnimation active = new CameraActiveAnimation(loop, null);
        for (int i = 0; i < 25; i++)
            active.tick();
        assertFalse(active.isFinished());
        assertEquals(0.25, active.getPositionOffset(0).f_82480_, 1e-4);
        // A non-looping animation reports finished after 71 ticks and then holds its last
        // keyframe's y offset of 0.05.
        CameraActiveAnimation once = new CameraActiveAnimation(CameraAnimations.FIRST_PAGE, null);
        for (int i = 0; i < 71; i++)
            once.tick();
        assertTrue(once.isFinished());
        assertEquals(0.05, once.getPositionOffset(1).f_82480_, 1e-6);
    }
}
