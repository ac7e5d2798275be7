/*
 * Checks the better Six Eyes unlock. killToji sets the Six Eyes flag, gives the player Six Eyes at
 * a chosen amplifier, spawns Fushiguro Toji, damages it with a source from the player and returns
 * the resulting flag. The unlock must show on the client, survive a respawn and come back when a
 * saved player tag is loaded.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import me.pelvanor.jjcd.api.JjcdApi;
import net.mcreator.jujutsucraft.init.JujutsucraftModEntities;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import org.junit.jupiter.api.Test;

/** Killing Fushiguro Toji with Six Eyes gives better Six Eyes, kept and synced. */
class BetterSixEyesTest {
    static boolean killToji(Game g, boolean sixEyes, int amp) {
        // Both preconditions come from the arguments: the curse flag and the amplifier of the
        // effect applied next.
        JjcdApi.curseVars(g.player).FlagSixEyes = sixEyes;
        g.player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.SIX_EYES.get(), 100, amp, false, false));
        JujutsucraftModEntities.FUSHIGURO_TOJI.m_20615_(g.server.m_129783_()).m_6667_(new DamageSource(g.player));
        return JjcdApi.playerVars(g.player).flagBetterSixEyes;
    }

    @Test
    void killingTojiUnlocksAndItIsKept() {
        Game g = new Game();
        assertTrue(killToji(g, true, 4));
        assertTrue(JjcdApi.playerVars(g.client.f_91074_).flagBetterSixEyes);
        // The save is taken before the respawn, then reloaded into the new player after its flag
        // is cleared, to show the flag is read back from NBT.
        CompoundTag save = g.player.m_20240_(new CompoundTag());
        ServerPlayer p = g.server.respawn(g.player, true);
        assertTrue(JjcdApi.playerVars(p).flagBetterSixEyes);
        assertTrue(JjcdApi.playerVars(g.client.f_91074_).flagBetterSixEyes);
        JjcdApi.playerVars(p).flagBetterSixEyes = false;
        p.m_20258_(save);
        assertTrue(JjcdApi.playerVars(p).flagBetterSixEyes);
    }

    @Test
    void highSixEyesOrNoFlagGivesNothing() {
        Game g = new Game();
        // Amplifier 4 unlocks but 5 does not, and a missing Six Eyes flag blocks the unlock even
        // at 4.
        assertFalse(killToji(g, true, 5));
        assertFalse(killToji(g, false, 4));
    }
}
