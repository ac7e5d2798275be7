/*
 * Client-only abstract base for texture-sheet particles. Its constructor fixes a size of 0.2 by
 * 0.2, sets f_107226_ to 0 and f_107219_ to false, and it always returns 0xF000F0 from m_6355_ and
 * ParticleRenderType.f_107432_ from m_7556_.
 */
package me.pelvanor.jjcd.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class JjcdParticle extends TextureSheetParticle {
    protected JjcdParticle(ClientLevel world, double x, double y, double z) {
        super(world, x, y, z);
        this.m_107250_(0.2f, 0.2f);
        this.f_107226_ = 0.0f;
        this.f_107219_ = false;
    }

    @Override
    public int m_6355_(float pPartialTick) {
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }
}
