// Stand-in for Minecraft's ServerAdvancementManager: advancements read as from a data pack,
// data/<ns>/advancements/<path>.json on the class path; an unknown id is null.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Optional<Advancement>> advancements = new HashMap<>();

    public Advancement m_136041_(ResourceLocation id) {
        // Each id is read from the class path on its first lookup and cached, a miss included;
        // Minecraft loads every advancement at data-pack reload.
        return advancements.computeIfAbsent(id, ServerAdvancementManager::load).orElse(null);
    }

    private static Optional<Advancement> load(ResourceLocation id) {
        String file = "data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json";
        try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null)
                return Optional.empty();
            var criteria = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("criteria");
            return Optional.of(new Advancement(new LinkedHashSet<>(criteria.keySet())));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
