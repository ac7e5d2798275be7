// Stand-in for Minecraft's TagKey. Its members are read as a data pack is: every
// data/<ns>/tags/<registry>s/<path>.json on the class path, with #nested tags and
// optional {"id", "required": false} entries.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Whether the element with this id is in the tag. */
    public boolean contains(ResourceLocation id) {
        return members(location, new HashSet<>()).contains(id);
    }

    private Set<ResourceLocation> members(ResourceLocation tag, Set<ResourceLocation> seen) {
        if (!seen.add(tag))
            return Collections.emptySet();
        Set<ResourceLocation> members = new HashSet<>();
        String file = "data/" + tag.m_135827_() + "/tags/" + registry.m_135782_().m_135815_() + "s/" + tag.m_135815_() + ".json";
        try {
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean())
                        members.clear();
                    for (JsonElement entry : json.getAsJsonArray("values")) {
                        // The "required" flag is ignored and no id is checked against the
                        // registry, whereas Minecraft fails to load a tag with a missing required
                        // entry.
                        String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                        if (id.startsWith("#"))
                            members.addAll(members(new ResourceLocation(id.substring(1)), seen));
                        else
                            members.add(new ResourceLocation(id));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Couldn't read tag " + tag, e);
        }
        return members;
    }
}
