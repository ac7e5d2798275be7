// Stand-in for Minecraft's ParticleEngine: each type's provider, made from a sprite set of the
// textures named in assets/<ns>/particles/<name>.json; makes and keeps the particles added.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * register loads the type's textures from assets/<ns>/particles/<name>.json and throws if the file
 * is absent. Its sprite set picks index age*(n-1)/max(1,lifetime), so 3 sprites at age 5 of 10
 * give index 1, or it picks one at random. Spawning calls the type's provider with the client
 * level, keeps non-null results, and gives null for an unregistered type.
 */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        List<TextureAtlasSprite> sprites = loadSprites(ForgeRegistries.PARTICLE_TYPES.getKey(type));
        providers.put(type, registration.m_107419_(new SpriteSet() {
            @Override
            public TextureAtlasSprite m_5819_(int age, int lifetime) {
                return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
            }

            @Override
            public TextureAtlasSprite m_213979_(RandomSource random) {
                return sprites.get(random.m_188503_(sprites.size()));
            }
        }));
    }

    private static List<TextureAtlasSprite> loadSprites(ResourceLocation id) {
        String file = "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null)
                throw new IllegalStateException("Missing particle definition " + file);
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures"))
                sprites.add(new TextureAtlasSprite(new ResourceLocation(texture.getAsString())));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sprites;
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        if (provider == null)
            return null;
        Particle particle = provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null)
            particles.add(particle);
        return particle;
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
