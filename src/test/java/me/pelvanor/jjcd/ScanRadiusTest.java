/*
 * Places a second player 25 blocks along x and checks that AbilityScanHandler.scanAndSync finds it
 * only while the scanning player's PRESS_DOMAIN gives a large enough radius: found at 1, missed at
 * -1.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import com.stovetoptoad.jujutsuslop.AbilityScanHandler;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** Jujutsu Slop's scan uses the scanning player's domain radius. */
class ScanRadiusTest {
    @Test
    void scanReachesTheScanningPlayersRadius() {
        Game g = new Game();
        ServerPlayer other = g.server.placeNewPlayer("Other");
        other.m_6034_(g.player.m_20185_() + 25, g.player.m_20186_(), g.player.m_20189_());
        g.player.getPersistentData().m_128347_("PRESS_DOMAIN", 1);
        // A tick must pass after changing PRESS_DOMAIN so the radius the scan reads is updated
        // first.
        g.tick(1);
        AbilityScanHandler.scanAndSync(g.player);
        assertTrue(AbilityScanHandler.lastScanned.contains(other));
        g.player.getPersistentData().m_128347_("PRESS_DOMAIN", -1);
        g.tick(1);
        AbilityScanHandler.scanAndSync(g.player);
        assertFalse(AbilityScanHandler.lastScanned.contains(other));
    }
}
