/*
 * Tests how brain damage interacts with casting a domain. While skill is 20, the effect is taken
 * off and its amplifier and duration are stored in persistent data, and the complete-domain press
 * flag gives way to the incomplete one. When skill drops to 0 the effect comes back. When the
 * effect ends or is removed, the complete press returns.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import org.junit.jupiter.api.Test;

/** Brain damage is stashed while a domain is cast and the complete/incomplete flags follow. */
class BrainDamageTest {
    @Test
    void domainStashesAndRestoresBrainDamage() {
        Game g = new Game();
        MobEffect bd = JujutsucraftModMobEffects.BRAIN_DAMAGE.get();
        ServerPlayer p = g.player;
        CompoundTag pd = p.getPersistentData();
        // Amplifier 2 for 3600 ticks, together with PRESS_COMPLETE_DOMAIN and skill 20, gets
        // stashed after one tick: the effect is gone, Stored_Brain_Amp is 2, Stored_Brain_Dur is
        // 3600, and the press moves from complete to incomplete.
        p.m_7292_(new MobEffectInstance(bd, 3600, 2, false, false));
        pd.m_128379_("PRESS_COMPLETE_DOMAIN", true);
        pd.m_128347_("skill", 20);
        g.tick(1);
        assertNull(p.m_21124_(bd));
        assertEquals(2, pd.m_128459_("Stored_Brain_Amp"));
        assertEquals(3600, pd.m_128459_("Stored_Brain_Dur"));
        assertFalse(pd.m_128471_("PRESS_COMPLETE_DOMAIN"));
        assertTrue(pd.m_128471_("PRESS_INCOMPLETE_DOMAIN"));
        // Once skill is back at 0, a tick puts the effect back at amplifier 2 and clears the
        // stored keys.
        pd.m_128347_("skill", 0);
        g.tick(1);
        assertEquals(2, p.m_21124_(bd).m_19564_());
        assertFalse(pd.m_128441_("Stored_Brain_Amp"));
        // Removing the effect by hand swaps the presses back, from incomplete to complete.
        p.m_21195_(bd);
        assertFalse(pd.m_128471_("PRESS_INCOMPLETE_DOMAIN"));
        assertTrue(pd.m_128471_("PRESS_COMPLETE_DOMAIN"));
    }

    @Test
    void brainDamageRunningOutPromotesTheIncompletePress() {
        Game g = new Game();
        MobEffect bd = JujutsucraftModMobEffects.BRAIN_DAMAGE.get();
        CompoundTag pd = g.player.getPersistentData();
        pd.m_128379_("PRESS_INCOMPLETE_DOMAIN", true);
        // A 2-tick effect runs out after two ticks, and that alone moves the press from incomplete
        // to complete.
        g.player.m_7292_(new MobEffectInstance(bd, 2, 0, false, false));
        g.tick(2);
        assertNull(g.player.m_21124_(bd));
        assertFalse(pd.m_128471_("PRESS_INCOMPLETE_DOMAIN"));
        assertTrue(pd.m_128471_("PRESS_COMPLETE_DOMAIN"));
    }

    @Test
    void longBrainDamageBlocksTheStash() {
        Game g = new Game();
        MobEffect bd = JujutsucraftModMobEffects.BRAIN_DAMAGE.get();
        ServerPlayer p = g.player;
        CompoundTag pd = p.getPersistentData();
        pd.m_128379_("PRESS_COMPLETE_DOMAIN", true);
        // 3601 ticks, one more than the 3600 stashed in the first test, is not stashed: the effect
        // stays, nothing is stored and the complete press is kept.
        p.m_7292_(new MobEffectInstance(bd, 3601, 1, false, false));
        pd.m_128347_("skill", 20);
        g.tick(1);
        assertNotNull(p.m_21124_(bd));
        assertFalse(pd.m_128441_("Stored_Brain_Amp"));
        assertTrue(pd.m_128471_("PRESS_COMPLETE_DOMAIN"));
    }
}
