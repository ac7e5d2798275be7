/*
 * Checks two held keys driven by client press and release events. Left Ctrl sets PRESS_RE only
 * when all four advancements are held, and its release clears PRESS_RE and resets RE to 0. Up sets
 * PRESS_EDT on press and clears it on release, and it reacts only to edges, so a repeated press
 * while held sends nothing.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

/** The held keys Left Ctrl (recover unstable) and Up (extend domain time). */
class HeldKeysTest {
    @Test
    void recoverUnstableNeedsAllFourAdvancements() {
        // Only three of the four required advancements are granted, so the first press must be
        // refused with the message listing all four.
        Game g = new Game("jujutsucraft:fame_special", "jujutsucraft:sorcerer_grade_special",
                "jujutsucraft:reverse_cursed_technique_2");
        CompoundTag pd = g.player.getPersistentData();
        g.client.keyPress(GLFW_KEY_LEFT_CONTROL, true);
        assertFalse(pd.m_128471_("PRESS_RE"));
        assertEquals("You need special-grade fame, special-grade sorcerer rank, advanced reverse cursed technique"
                + " and barrier-less domains.", g.lastChat());
        g.client.keyPress(GLFW_KEY_LEFT_CONTROL, false);
        g.grant(g.player, "jujutsucraft:anti_open_barrier_type_domain");
        // RE is set to 5 so that the release can be seen resetting it to 0.
        pd.m_128347_("RE", 5);
        g.client.keyPress(GLFW_KEY_LEFT_CONTROL, true);
        assertTrue(pd.m_128471_("PRESS_RE"));
        g.client.keyPress(GLFW_KEY_LEFT_CONTROL, false);
        assertFalse(pd.m_128471_("PRESS_RE"));
        assertEquals(0, pd.m_128459_("RE"));
    }

    @Test
    void extendTimeFollowsPressAndReleaseEdges() {
        Game g = new Game();
        CompoundTag pd = g.player.getPersistentData();
        g.client.keyPress(GLFW_KEY_UP, true);
        assertTrue(pd.m_128471_("PRESS_EDT"));
        g.client.keyPress(GLFW_KEY_UP, false);
        assertFalse(pd.m_128471_("PRESS_EDT"));
        // The flag is cleared while the key is still held; a second press with no release in
        // between must not set it again.
        g.client.keyPress(GLFW_KEY_UP, true);
        pd.m_128379_("PRESS_EDT", false);
        g.client.keyPress(GLFW_KEY_UP, true);
        assertFalse(pd.m_128471_("PRESS_EDT"), "repeat press sent again");
        g.client.keyPress(GLFW_KEY_UP, false);
    }
}
