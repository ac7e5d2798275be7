// Stand-in for Minecraft's Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/**
 * Stores no position: the constructor ignores its level and coordinates, unlike Minecraft's.
 */
public abstract class Particle {
    protected boolean f_107219_ = true;
    protected float f_107221_ = 0.6F;
    protected float f_107222_ = 1.8F;
    protected float f_107226_;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();

    protected Particle(ClientLevel level, double x, double y, double z) {
    }

    protected void m_107250_(float width, float height) {
        this.f_107221_ = width;
        this.f_107222_ = height;
    }

    protected int m_6355_(float partialTick) {
        return 0;
    }

    public abstract ParticleRenderType m_7556_();
}
