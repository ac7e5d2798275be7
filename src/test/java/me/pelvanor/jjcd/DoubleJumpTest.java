/*
 * Checks that the double jump effect is given only while the player is on the ground and has a
 * curse technique, and that its level climbs one step per tick up to the limit for sorcerer grade
 * 1.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import me.pelvanor.jjcd.api.JjcdApi;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.world.effect.MobEffect;
import org.junit.jupiter.api.Test;

/** Double jump rises to the grade's level on the ground; no technique, no effect. */
class DoubleJumpTest {
    @Test
    void doubleJumpFollowsTechniqueAndGrade() {
        Game g = new Game("jujutsucraft:sorcerer_grade_1");
        MobEffect dj = JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get();
        JjcdApi.curseVars(g.player).PlayerCurseTechnique = 1;
        g.tick(1);
        assertNull(g.player.m_21124_(dj), "off the ground");
        g.player.m_6853_(true);
        // Levels 1, 2, 3 and 3 over four ticks show the level rising by one per tick and holding
        // at 3.
        for (int level : new int[] {1, 2, 3, 3}) {
            g.tick(1);
            assertEquals(level, g.player.m_21124_(dj).m_19564_());
        }
        // Clearing the technique removes the effect on the very next tick.
        JjcdApi.curseVars(g.player).PlayerCurseTechnique = 0;
        g.tick(1);
        assertNull(g.player.m_21124_(dj));
    }
}
