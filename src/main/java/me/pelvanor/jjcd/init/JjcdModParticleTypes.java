/*
 * Declares three particle types under the "jjcd" namespace through one deferred register. Each
 * RegistryObject can only be read with get() once REGISTRY's entries have been registered. The
 * client provider wiring in JjcdModParticles depends on that.
 */
package me.pelvanor.jjcd.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JjcdModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "jjcd");
	public static final RegistryObject<SimpleParticleType> PARTICLE_SLASH_DOMAIN = register("particle_slash_domain");
	public static final RegistryObject<SimpleParticleType> PARTICLE_SLASH_DOMAIN_2 = register("particle_slash_domain_2");
	public static final RegistryObject<SimpleParticleType> PARTICLE_UNLIMITED_VOID = register("particle_unlimited_void");

	/**
	 * Each name gets its own lazily built SimpleParticleType, and false goes to its
	 * override-limiter flag.
	 */
	private static RegistryObject<SimpleParticleType> register(String registryname) {
		return REGISTRY.register(registryname, () -> new SimpleParticleType(false));
	}
}
