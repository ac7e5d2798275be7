/*
 * For each of the three mod particle types, creates a particle through the client's particle
 * engine and checks its class. It then checks that the particle's sprite name equals the first
 * texture listed in that type's JSON definition under assets/jjcd/particles; both slash types
 * share ParticleSlashDomainParticle.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.Map;

import com.google.gson.JsonParser;
import me.pelvanor.jjcd.client.particle.ParticleSlashDomainParticle;
import me.pelvanor.jjcd.client.particle.ParticleUnlimitedVoidParticle;
import me.pelvanor.jjcd.init.JjcdModParticleTypes;
import net.minecraft.client.particle.TextureSheetParticle;
import org.junit.jupiter.api.Test;

/** The three particles made by their providers. */
class ParticleTest {
    @Test
    void providersMakeTheirParticlesWithTheirSprites() throws Exception {
        Game g = new Game();
        var types = Map.of(JjcdModParticleTypes.PARTICLE_SLASH_DOMAIN, ParticleSlashDomainParticle.class,
                JjcdModParticleTypes.PARTICLE_SLASH_DOMAIN_2, ParticleSlashDomainParticle.class,
                JjcdModParticleTypes.PARTICLE_UNLIMITED_VOID, ParticleUnlimitedVoidParticle.class);
        for (var e : types.entrySet()) {
            var particle = g.client.f_91061_.m_107370_(e.getKey().get(), 0, 0, 0, 0, 0, 0);
            assertInstanceOf(e.getValue(), particle);
            String file = "/assets/jjcd/particles/" + e.getKey().getId().m_135815_() + ".json";
            // A missing definition file makes getResourceAsStream return null, and the reader
            // constructor then throws, so the test fails with a NullPointerException.
            try (var in = new InputStreamReader(getClass().getResourceAsStream(file))) {
                String texture = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("textures").get(0).getAsString();
                // The cast assumes each provider returns a TextureSheetParticle.
                assertEquals(texture, ((TextureSheetParticle) particle).sprite().name().toString());
            }
        }
    }
}
