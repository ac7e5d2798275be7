/*
 * Client-only particle for the slash domain. It takes its look from a sprite set and is built
 * through a provider factory.
 */
package me.pelvanor.jjcd.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ParticleSlashDomainParticle extends JjcdParticle {
    public ParticleSlashDomainParticle(ClientLevel world, double x, double y, double z, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.m_108335_(spriteSet);
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
        // The particle type and the velocity arguments vx, vy and vz are dropped. Only the level,
        // the position and the sprite set reach the particle.
        return (type, world, x, y, z, vx, vy, vz) -> new ParticleSlashDomainParticle(world, x, y, z, spriteSet);
    }
}
