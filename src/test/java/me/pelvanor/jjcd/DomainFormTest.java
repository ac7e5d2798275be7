/*
 * Drives a player through server and client ticks and checks that the domain radius and form flags
 * set on the server reach the client player's variables. It then calls
 * DomainTypeDetector.resolveFrom directly against persistent data and the domain expansion effect,
 * with and without the casting argument.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.pelvanor.jjcd.api.JjcdApi;
import me.pelvanor.jjcd.network.JjcdModVariables;
import me.pelvanor.jjcd.util.DomainTypeDetector;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;

import org.junit.jupiter.api.Test;

/** The domain form and radius go into the player variables every tick and reach the client. */
class DomainFormTest {
    @Test
    void formAndRadiusFollowThePlayerEveryTick() {
        Game game = new Game();
        game.player.getPersistentData().m_128347_("PRESS_DOMAIN", 1);
        game.player.getPersistentData().m_128347_("skill", 120);
        game.player.getPersistentData().m_128347_("cnt2", -1);
        // One tick runs the server and then the client, so the values set from PRESS_DOMAIN and
        // cnt2 are already on the client player when it returns.
        game.tick(1);
        // The client object is fetched once and read again after the second tick, so the test
        // expects it to be updated in place, not replaced.
        JjcdModVariables.PlayerVariables client = JjcdApi.playerVars(game.client.f_91074_);
        // PRESS_DOMAIN 1 with cnt2 -1 must give radius 30 and only the incomplete flag.
        assertEquals(30, client.playerDomainRadius);
        assertTrue(client.flagIncompleteDomain);
        assertFalse(client.flagNormalDomain || client.flagOpenDomain);

        // PRESS_DOMAIN -1 with a positive cnt2 must move the same object to radius 12 and the open
        // form, clearing the incomplete flag.
        game.player.getPersistentData().m_128347_("PRESS_DOMAIN", -1);
        game.player.getPersistentData().m_128347_("cnt2", 1);
        game.tick(1);
        assertEquals(12, client.playerDomainRadius);
        assertTrue(client.flagOpenDomain);
        assertFalse(client.flagIncompleteDomain);
    }

    @Test
    void detectorReadsCnt2WhileCastingAndTheEffectOtherwise() {
        Game game = new Game();
        var data = game.player.getPersistentData();
        data.m_128347_("skill", 20);
        data.m_128347_("cnt2", 0);
        // Skill 20 with cnt2 0 gives CLOSED both before and after the domain effect is added.
        assertEquals(DomainTypeDetector.CLOSED, DomainTypeDetector.resolveFrom(game.player, true));
        game.player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get(), 100, 1, false, false));
        assertEquals(DomainTypeDetector.CLOSED, DomainTypeDetector.resolveFrom(game.player, true));
        // While casting (true) a positive cnt2 gives OPEN, but the same state with false gives
        // CLOSED, so cnt2 decides the form only while casting.
        data.m_128347_("cnt2", 5);
        assertEquals(DomainTypeDetector.OPEN, DomainTypeDetector.resolveFrom(game.player, true));
        assertEquals(DomainTypeDetector.CLOSED, DomainTypeDetector.resolveFrom(game.player, false));
        data.m_128347_("skill", 21);
        data.m_128347_("cnt2", -1);
        // Skill 21, cnt2 -1 and an effect with amplifier -1 together must give INCOMPLETE.
        game.player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get(), 100, -1, false, false));
        assertEquals(DomainTypeDetector.INCOMPLETE, DomainTypeDetector.resolveFrom(game.player, true));
    }
}
