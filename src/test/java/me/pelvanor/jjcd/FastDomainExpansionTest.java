/*
 * Checks the Left Alt shortcut. With the mastery advancement it sets PRESS_Z and selects technique
 * 20, or 21 while a domain expansion effect is present. With the camera animation rule on, it
 * starts a camera animation only when no such effect is running; without the advancement it
 * refuses with a chat message.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.pelvanor.jjcd.camera.CameraAnimationManager;
import me.pelvanor.jjcd.init.JjcdModGameRules;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.world.effect.MobEffectInstance;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Left Alt starts the domain expansion technique and, with the game rule, the camera animation. */
class FastDomainExpansionTest {
    /**
     * orElse(null) makes a missing capability fail with a NullPointerException instead of a wrong
     * value.
     */
    private static double selected(Game game) {
        return game.player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null).PlayerSelectCurseTechnique;
    }

    @Test
    void startsTechniqueAndCameraAnimationOnlyWhenAllowed() {
        Game game = new Game("jujutsucraft:mastery_domain_expansion");
        game.key(GLFW.GLFW_KEY_LEFT_ALT);
        assertTrue(game.player.getPersistentData().m_128471_("PRESS_Z"));
        assertEquals(20, selected(game));
        assertEquals(20, game.player.getPersistentData().m_128459_("skill"));
        // The camera animation rule starts off, so the first press must not start an animation.
        assertFalse(CameraAnimationManager.hasActiveAnimations());

        game.rule(JjcdModGameRules.CAMERA_ANIMATION, true);
        // With the effect active, the same key selects 21 and starts no animation even with the
        // rule on.
        game.player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get(), 100, 0, false, false));
        game.key(GLFW.GLFW_KEY_LEFT_ALT);
        assertEquals(21, selected(game));
        assertFalse(CameraAnimationManager.hasActiveAnimations());

        // Once the effect is removed, the key selects 20 again and the animation now starts.
        game.player.m_21195_(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get());
        game.key(GLFW.GLFW_KEY_LEFT_ALT);
        assertEquals(20, selected(game));
        assertTrue(CameraAnimationManager.hasActiveAnimations());
    }

    @Test
    void refusedWithoutAdvancement() {
        Game game = new Game();
        game.key(GLFW.GLFW_KEY_LEFT_ALT);
        // Without the advancement PRESS_Z stays false, and the only result is the chat message.
        assertFalse(game.player.getPersistentData().m_128471_("PRESS_Z"));
        assertEquals("You have not mastered domain expansion yet.", game.lastChat());
    }
}
