/*
 * Loads the mod, builds a server world with one player, grants that player every criterion of five
 * advancements in the jujutsucraft namespace and turns on the CAMERA_ANIMATION game rule before
 * any key is pressed. It then drives the client in order: B opens a screen, a click lands on the
 * third widget of that screen, Alt is tapped and Ctrl plus Up are held. Five rounds of server
 * tick, client tick and frame render follow. The player's persistent data, the client's copy of
 * the player variables and the camera state are read only after those rounds.
 */
package me.pelvanor.jjcd.example;

import me.pelvanor.jjcd.api.JjcdApi;
import me.pelvanor.jjcd.init.JjcdModGameRules;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

import org.lwjgl.glfw.GLFW;

/**
 * Does Forge's part and no more: loads the mod through the stand-in loader, opens a world with
 * one player who holds the advancements the keys need, presses the mod's keys and prints what
 * came back.
 */
public class Example {
    public static void main(String[] args) {
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.placeNewPlayer("Dev");
        // Each id is looked up as jujutsucraft:<id>, and every criterion that m_8219_ lists on the
        // player's progress for it is passed to m_135988_.
        for (String id : new String[] {"anti_open_barrier_type_domain", "mastery_domain_expansion", "fame_special",
                "sorcerer_grade_special", "reverse_cursed_technique_2"}) {
            Advancement advancement = server.m_129889_().m_136041_(new ResourceLocation("jujutsucraft", id));
            for (String criterion : player.m_8960_().m_135996_(advancement).m_8219_())
                player.m_8960_().m_135988_(advancement, criterion);
        }
        // Set before any key press, so the camera check at the end runs with the rule on.
        server.m_129783_().m_46469_().m_46170_(JjcdModGameRules.CAMERA_ANIMATION).m_46246_(true, server);
        Minecraft minecraft = Minecraft.m_91087_();

        // A full press and release of B, then a report of the screen that is now open, or "none".
        minecraft.keyPress(GLFW.GLFW_KEY_B, true);
        minecraft.keyPress(GLFW.GLFW_KEY_B, false);
        System.out.println("After B, the open screen: " + (minecraft.f_91080_ == null ? "none" : minecraft.f_91080_.getClass().getSimpleName()));
        // Assumes B opened a screen that has at least three widgets; index 2 is the one treated as
        // the huge button.
        AbstractWidget huge = minecraft.f_91080_.widgets().get(2);
        // The click lands 16 pixels right of and below the widget's top-left corner, so it falls
        // inside the button.
        minecraft.f_91080_.m_6375_(huge.m_252754_() + 16, huge.m_252907_() + 16, GLFW.GLFW_MOUSE_BUTTON_LEFT);
        System.out.println("After the huge button, the open screen: " + (minecraft.f_91080_ == null ? "none" : minecraft.f_91080_.getClass().getSimpleName()));

        // Alt is tapped on its own, then Left Ctrl and Up are held together, and PRESS_RE and
        // PRESS_EDT are read while both are still down.
        minecraft.keyPress(GLFW.GLFW_KEY_LEFT_ALT, true);
        minecraft.keyPress(GLFW.GLFW_KEY_LEFT_ALT, false);
        minecraft.keyPress(GLFW.GLFW_KEY_LEFT_CONTROL, true);
        minecraft.keyPress(GLFW.GLFW_KEY_UP, true);
        System.out.println("Held Left Ctrl and Up: PRESS_RE=" + player.getPersistentData().m_128471_("PRESS_RE")
                + " PRESS_EDT=" + player.getPersistentData().m_128471_("PRESS_EDT"));
        minecraft.keyPress(GLFW.GLFW_KEY_LEFT_CONTROL, false);
        minecraft.keyPress(GLFW.GLFW_KEY_UP, false);
        // Each round ticks the server, then the client, then renders a frame, so queued work and
        // any camera animation can move forward before the results are read.
        for (int i = 0; i < 5; i++) {
            server.tick();
            minecraft.m_91398_();
            minecraft.renderFrame(0.0F);
        }

        System.out.println("Chat:");
        minecraft.chat.forEach(line -> System.out.println("  " + line));
        System.out.println("PRESS_DOMAIN=" + player.getPersistentData().m_128459_("PRESS_DOMAIN")
                + " PRESS_Z=" + player.getPersistentData().m_128471_("PRESS_Z")
                + " PRESS_RE=" + player.getPersistentData().m_128471_("PRESS_RE")
                + " PRESS_EDT=" + player.getPersistentData().m_128471_("PRESS_EDT")
                + " skill=" + player.getPersistentData().m_128459_("skill"));
        // Read from the client's local player, so these are the values the sync message delivered,
        // not the server's own copy.
        var client = JjcdApi.playerVars(minecraft.f_91074_);
        System.out.println("Client player variables: playerDomainRadius=" + client.playerDomainRadius
                + " flagOpenDomain=" + client.flagOpenDomain + " flagNormalDomain=" + client.flagNormalDomain
                + " flagIncompleteDomain=" + client.flagIncompleteDomain + " flagBetterSixEyes=" + client.flagBetterSixEyes
                + " playerBrainDamage=" + client.playerBrainDamage);
        System.out.println("Camera animation playing: " + JjcdApi.getCameraAnimator().hasActiveAnimation()
                + ", camera type " + minecraft.f_91066_.m_92176_());
    }
}
