/*
 * Tests the public API through JjcdApi, each on a new Game. The first test round-trips domain
 * sizes and their radii. The second covers independent cooldowns and the edges of their id range.
 * The third clamps and syncs brain damage, then registers and plays camera animations.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.pelvanor.jjcd.api.*;
import me.pelvanor.jjcd.camera.CameraAnimationManager;
import me.pelvanor.jjcd.camera.CameraAnimations;
import me.pelvanor.jjcd.init.JjcdModMobEffects;
import org.junit.jupiter.api.Test;

/** The public API JjcdApi. */
class ApiTest {
    @Test
    void domainInformation() {
        Game g = new Game();
        DomainInformation d = JjcdApi.getDomainInformation();
        // Indexed by each size's ordinal, so the order of values() must line up with radii 12, 22
        // and 30.
        double[] radius = {12, 22, 30};
        for (DomainTypeAndSize size : DomainTypeAndSize.values()) {
            d.setDomainSize(g.player, size);
            assertEquals(size, d.getDomainSize(g.player));
            assertEquals(radius[size.ordinal()], d.getConfiguredRadius(g.player));
        }
        // A fraction of 0.5 maps to NORMAL.
        assertEquals(DomainTypeAndSize.NORMAL, DomainTypeAndSize.of(0.5));
        g.tick(1);
        // After one tick the effective radius matches the radius of the last size set in the loop
        // above.
        assertEquals(30, d.getEffectiveRadius(g.player));
    }

    @Test
    void independentCooldowns() {
        Game g = new Game();
        IndependentCD cd = JjcdApi.getIndependentCD();
        // Cooldown id 19 shows up as the COOLDOWN_20 effect, so each id sits one below its effect
        // number. Id 18 stays clear.
        cd.startCooldown(g.player, 19, 100);
        assertTrue(cd.isOnCooldown(g.player, 19));
        assertTrue(g.player.m_21023_(JjcdModMobEffects.COOLDOWN_20.get()));
        assertFalse(cd.isOnCooldown(g.player, 18));
        cd.clearCooldown(g.player, 19);
        assertFalse(cd.isOnCooldown(g.player, 19));
        // Ids 20 and -1 are outside the range: they report no cooldown and clearing 20 does not
        // throw, but getCooldownEffect(20) does throw.
        assertFalse(cd.isOnCooldown(g.player, 20));
        assertFalse(cd.isOnCooldown(g.player, -1));
        cd.clearCooldown(g.player, 20);
        assertThrows(IllegalArgumentException.class, () -> cd.getCooldownEffect(20));
    }

    @Test
    void playerDataAndCamera() {
        Game g = new Game();
        PlayerData data = JjcdApi.getPlayerData();
        // 150 is clamped to 100 and -5 to 0. Each value already shows on the client's player, so
        // the setter syncs it.
        data.setBrainDamage(g.player, 150);
        assertEquals(100, data.getBrainDamage(g.player));
        assertEquals(100, JjcdApi.playerVars(g.client.f_91074_).playerBrainDamage);
        data.setBrainDamage(g.player, -5);
        assertEquals(0, JjcdApi.playerVars(g.client.f_91074_).playerBrainDamage);

        CameraAnimator camera = JjcdApi.getCameraAnimator();
        // The first animation registered here gets id 1, so id 0 is already taken by the time the
        // test runs.
        assertEquals(1, camera.registerAnimation(new CameraAnimations.CameraAnimation(List.of(), false, null)));
        // An unknown id such as 99 starts nothing, while id 0 starts an animation.
        camera.play(g.player, 99);
        assertFalse(CameraAnimationManager.hasActiveAnimations());
        camera.play(g.player, 0);
        assertTrue(CameraAnimationManager.hasActiveAnimations());
    }
}
