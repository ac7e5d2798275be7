/*
 * When the mod bus fires RegisterParticleProvidersEvent on the client, binds a sprite-set provider
 * to each of the three particle types from JjcdModParticleTypes.
 */
package me.pelvanor.jjcd.init;

import me.pelvanor.jjcd.client.particle.ParticleSlashDomainParticle;
import me.pelvanor.jjcd.client.particle.ParticleUnlimitedVoidParticle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class JjcdModParticles {

	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(JjcdModParticleTypes.PARTICLE_SLASH_DOMAIN.get(), ParticleSlashDomainParticle::provider);
		// Both slash-domain types share one provider class, so they differ only in the sprites
		// each type's own sprite set lists.
		event.registerSpriteSet(JjcdModParticleTypes.PARTICLE_SLASH_DOMAIN_2.get(), ParticleSlashDomainParticle::provider);
		event.registerSpriteSet(JjcdModParticleTypes.PARTICLE_UNLIMITED_VOID.get(), ParticleUnlimitedVoidParticle::provider);
	}
}
