/*
 * Gives the player Six Eyes at level 1 and ticks. Without flagBetterSixEyes the level stays 1 and
 * the jjcd advancement is not done. After the flag is set, the next tick raises the level to 4 and
 * completes the advancement.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import me.pelvanor.jjcd.api.JjcdApi;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import org.junit.jupiter.api.Test;

/** The woven mixins keep better Six Eyes at level 4 and award its advancement. */
class SixEyesMixinTest {
    @Test
    void betterSixEyesRaisedToFourAndAwarded() {
        Game g = new Game();
        MobEffect se = JujutsucraftModMobEffects.SIX_EYES.get();
        // The progress is fetched once and checked after each tick, so it must be updated in place
        // when the criterion is awarded.
        var progress = g.player.m_8960_().m_135996_(g.server.m_129889_()
                .m_136041_(new ResourceLocation("jjcd:advancement_six_eyes_better")));
        g.player.m_7292_(new MobEffectInstance(se, 100, 1, false, false));
        g.tick(1);
        assertEquals(1, g.player.m_21124_(se).m_19564_());
        assertFalse(progress.m_8193_());
        JjcdApi.playerVars(g.player).flagBetterSixEyes = true;
        g.tick(1);
        assertEquals(4, g.player.m_21124_(se).m_19564_());
        assertTrue(progress.m_8193_());
    }
}
