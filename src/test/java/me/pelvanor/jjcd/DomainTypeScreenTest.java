/*
 * Exercises the domain type selection flow from the client key to the stored value. Pressing B
 * opens DomainTypeSelectScreen, rendering lists the three size labels, and a click stores -1, 0 or
 * 1 under PRESS_DOMAIN, posts the label to chat and leaves nothing open. A second test covers
 * refusals, and a third calls DomainTypeSelectButtonMessage.handleButtonAction directly to check
 * that it acts only where the block is loaded and only when the value changes.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import me.pelvanor.jjcd.client.gui.DomainTypeSelectScreen;
import me.pelvanor.jjcd.network.DomainTypeSelectButtonMessage;
import me.pelvanor.jjcd.network.JjcdModVariables;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.effect.MobEffectInstance;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Key B opens the domain type screen, whose buttons set the domain size. */
class DomainTypeScreenTest {
    private static final String ADVANCEMENT = "jujutsucraft:anti_open_barrier_type_domain";

    @Test
    void keyOpensScreenAndButtonsSetTheSize() {
        Game game = new Game(ADVANCEMENT);
        String[] texts = {"Small domain", "Normal domain", "Huge domain"};
        // Indexed by button, so button 0 stores -1, button 1 stores 0 and button 2 stores 1; texts
        // uses the same order.
        double[] values = {-1, 0, 1};
        // The order 2, 0, 1 makes every click a change from the previous value; starting from the
        // default 0, clicking button 1 first would be no change and, as the last test shows, post
        // no chat.
        for (int button : new int[] {2, 0, 1}) {
            game.key(GLFW.GLFW_KEY_B);
            DomainTypeSelectScreen screen = assertInstanceOf(DomainTypeSelectScreen.class, game.client.f_91080_);
            GuiGraphics graphics = new GuiGraphics();
            screen.m_88315_(graphics, 0, 0, 0);
            assertEquals(List.of(texts), graphics.drawnText.stream().map(GuiGraphics.DrawnText::text).toList());
            List<AbstractWidget> buttons = screen.widgets();
            assertEquals(3, buttons.size());
            AbstractWidget widget = buttons.get(button);
            // The click point is 16 past the widget's two coordinates, which assumes each button
            // is wider and taller than 16.
            screen.m_6375_(widget.m_252754_() + 16, widget.m_252907_() + 16, GLFW.GLFW_MOUSE_BUTTON_LEFT);
            assertEquals(values[button], game.player.getPersistentData().m_128459_("PRESS_DOMAIN"));
            assertEquals(texts[button], game.lastChat());
            // After a click nothing may stay open, either on the client or on the server player.
            assertNull(game.client.f_91080_);
            assertNull(game.player.f_36096_);
        }
        // Escape must close the screen the same way, leaving nothing open on either side.
        game.key(GLFW.GLFW_KEY_B);
        game.key(GLFW.GLFW_KEY_ESCAPE);
        assertNull(game.client.f_91080_);
        assertNull(game.player.f_36096_);
    }

    @Test
    void refusedWithoutAdvancementOrWhileAClosedDomainRuns() {
        // A game built with no ids grants no advancements, so B is refused with a chat message.
        Game game = new Game();
        game.key(GLFW.GLFW_KEY_B);
        assertNull(game.client.f_91080_);
        assertEquals("You have not mastered barrier-less domains yet.", game.lastChat());

        game.grant(game.player, ADVANCEMENT);
        // An effect with amplifier 0 alone keeps the screen shut; setting flagOpenDomain then lets
        // it open, so a running domain blocks the screen unless it is in the open form.
        game.player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get(), 100, 0, false, false));
        game.key(GLFW.GLFW_KEY_B);
        assertNull(game.client.f_91080_);
        game.player.getCapability(JjcdModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(v -> v.flagOpenDomain = true);
        game.key(GLFW.GLFW_KEY_B);
        assertInstanceOf(DomainTypeSelectScreen.class, game.client.f_91080_);
    }

    @Test
    void buttonActsOnlyWhereTheBlockIsLoadedAndOnlyOnChange() {
        Game game = new Game();
        // With 5000 as the fourth argument nothing changes; at 64, button 1 matches the default 0
        // and posts nothing, while button 0 changes the value to -1 and announces it.
        DomainTypeSelectButtonMessage.handleButtonAction(game.player, 2, 0, 5000, 0);
        assertEquals(0, game.player.getPersistentData().m_128459_("PRESS_DOMAIN"));
        DomainTypeSelectButtonMessage.handleButtonAction(game.player, 1, 0, 64, 0);
        assertNull(game.lastChat());
        DomainTypeSelectButtonMessage.handleButtonAction(game.player, 0, 0, 64, 0);
        assertEquals(-1, game.player.getPersistentData().m_128459_("PRESS_DOMAIN"));
        assertEquals("Small domain", game.lastChat());
    }
}
