// Stand-in for Minecraft's client: one local player in a client level, the options, the screen,
// the chat lines it has shown, the game renderer and particle engine. Ticks post
// ClientTickEvent; keys reach the open screen or the registered key mappings, as the
// keyboard callback does.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final List<String> chat = new ArrayList<>();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;

    public static synchronized Minecraft m_91087_() {
        if (instance == null)
            instance = new Minecraft();
        return instance;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null)
            screen.m_6575_(this, 427, 240);
    }

    /** Joins a (new) client level as the given player, as the client does on login and respawn. */
    public void join(ClientLevel level, LocalPlayer player) {
        f_91073_ = level;
        f_91074_ = player;
        f_91080_ = null;
        level.m_7967_(player);
    }

    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null)
            f_91074_.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One rendered frame. */
    public void renderFrame(float partialTick) {
        f_91063_.m_109089_(partialTick, System.nanoTime(), new PoseStack());
    }

    /** A key pressed or released: the open screen takes presses, otherwise the bound mappings. */
    public void keyPress(int key, boolean down) {
        if (f_91080_ != null && down) {
            f_91080_.m_7933_(key, 0, 0);
            return;
        }
        for (KeyMapping mapping : f_91066_.keyMappings) {
            if (mapping.getKeyCode() != key)
                continue;
            mapping.m_7249_(down);
            if (down)
                mapping.click();
        }
    }
}
