/*
 * Checks small helper procedures. curseEnergyCost gives 5 for a plain player, 3 with the Sukuna
 * effect, 1 once Six Eyes is added, and 0 for a Toji entity. The brain damage string shows the
 * stored value as 7.0, and the domain type string procedures map each DomainTypeAndSize message
 * key, and each of the three fixed variants, to its label.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import me.pelvanor.jjcd.api.DomainTypeAndSize;
import me.pelvanor.jjcd.api.JjcdApi;
import me.pelvanor.jjcd.procedures.ReturnPlayerBrianVariablesStringProcedure;
import me.pelvanor.jjcd.procedures.curseEnergyCost;
import me.pelvanor.jjcd.procedures.domain.*;
import net.mcreator.jujutsucraft.init.JujutsucraftModEntities;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import org.junit.jupiter.api.Test;

/** Helper procedures. */
class HelperProceduresTest {
    @Test
    void helperProcedures() {
        Game g = new Game();
        assertEquals(5, curseEnergyCost.execute(g.player));
        g.player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.SUKUNA_EFFECT.get(), 100, 0, false, false));
        assertEquals(3, curseEnergyCost.execute(g.player));
        // Six Eyes is added on top of the Sukuna effect, so the result of 1 shows that Six Eyes
        // takes precedence over Sukuna's 3.
        g.player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.SIX_EYES.get(), 100, 0, false, false));
        assertEquals(1, curseEnergyCost.execute(g.player));
        assertEquals(0, curseEnergyCost.execute(JujutsucraftModEntities.FUSHIGURO_TOJI.m_20615_(g.server.m_129783_())));
        JjcdApi.getPlayerData().setBrainDamage(g.player, 7);
        // The integer 7 is printed as 7.0.
        assertEquals("Brain damage: 7.0", ReturnPlayerBrianVariablesStringProcedure.execute(g.player));
        assertEquals("Small domain", ReturnDomainTypeString.execute(DomainTypeAndSize.SMALL.messageKey()));
        assertEquals("Normal domain", ReturnDomainTypeString.execute(DomainTypeAndSize.NORMAL.messageKey()));
        assertEquals("Huge domain", ReturnDomainTypeString.execute(DomainTypeAndSize.HUGE.messageKey()));
        assertEquals("Small domain", ReturnDomainTypeString1.execute());
        assertEquals("Normal domain", ReturnDomainTypeString2.execute());
        assertEquals("Huge domain", ReturnDomainTypeString3.execute());
    }
}
