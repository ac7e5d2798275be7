// Stand-in for Minecraft's Pack: readMetaAndCreate reads the pack's pack.mcmeta (no pack without
// one).
package net.minecraft.server.packs.repository;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

public class Pack {
    private final String id;
    private final ResourcesSupplier resources;
    private final Position defaultPosition;

    private Pack(String id, ResourcesSupplier resources, Position defaultPosition) {
        this.id = id;
        this.resources = resources;
        this.defaultPosition = defaultPosition;
    }

    public static Info m_246334_(String id, ResourcesSupplier resources) {
        try (PackResources pack = resources.m_247679_(id)) {
            IoSupplier<InputStream> meta = pack.m_8017_("pack.mcmeta");
            if (meta == null)
                return null;
            try (InputStream in = meta.get()) {
                JsonObject section = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pack");
                JsonElement description = section.get("description");
                // Only a string or a {"translate"} object is read; other text-component JSON
                // throws, so no Info, unlike Minecraft.
                Component text = description.isJsonObject() && description.getAsJsonObject().has("translate")
                        ? Component.m_237115_(description.getAsJsonObject().get("translate").getAsString())
                        : Component.m_237113_(description.getAsString());
                return new Info(text, section.get("pack_format").getAsInt());
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static Pack m_245512_(String id, Component title, boolean required, ResourcesSupplier resources, Info info,
            PackType packType, Position defaultPosition, boolean fixedPosition, PackSource packSource) {
        // Title, info, type, source and the flags are dropped here; Minecraft's Pack keeps them.
        return new Pack(id, resources, defaultPosition);
    }

    public String m_10446_() {
        return id;
    }

    public PackResources m_10445_() {
        return resources.m_247679_(id);
    }

    public Position m_10451_() {
        return defaultPosition;
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources m_247679_(String id);
    }

    public record Info(Component description, int format) {
    }

    public enum Position {
        TOP, BOTTOM
    }
}
