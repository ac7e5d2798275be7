/*
 * Checks that loading the mod adds the override pack only to the client packs, at the top
 * position, with pack.mcmeta byte-identical to the copy in the source resources. It then checks
 * EncryptedOverridePack. Files that are too short or unrecognised fail to load. A pack built from
 * a path map serves texture assets only as client resources, but returns a lang file even for
 * server data. It reports namespaces per pack type and lists resources by path prefix.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.pelvanor.jjcd.resource.EncryptedOverridePack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client override pack, and EncryptedOverridePack's rules. */
class OverridePackTest {
    @Test
    void overridePackOnClientResourcesOnly() throws Exception {
        ModLoader.loadMods();
        // orElseThrow fails the test if no pack with this id was added.
        Pack pack = ModLoader.CLIENT_PACKS.m_10523_().stream().filter(p -> p.m_10446_().equals("mod:jjcd_override")).findFirst().orElseThrow();
        assertEquals(Pack.Position.TOP, pack.m_10451_());
        try (var in = pack.m_10445_().m_8017_("pack.mcmeta").get()) {
            // The relative path assumes the tests run from the project root.
            assertArrayEquals(Files.readAllBytes(Path.of("src/main/resources/resourcepacks/override/pack.mcmeta")), in.readAllBytes());
        }
        assertTrue(ModLoader.SERVER_PACKS.m_10523_().stream().noneMatch(p -> p.m_10446_().equals("mod:jjcd_override")));
    }

    @Test
    void encryptedPackRules(@TempDir Path dir) throws Exception {
        // A 10-byte file and a 64-byte file of zeros must both fail, so length alone does not
        // decide whether a file loads.
        Path shortFile = Files.write(dir.resolve("short.dat"), new byte[10]);
        Path foreign = Files.write(dir.resolve("foreign.dat"), new byte[64]);
        assertThrows(IOException.class, () -> EncryptedOverridePack.load(shortFile));
        assertThrows(IOException.class, () -> EncryptedOverridePack.load(foreign));

        byte[] lang = {1}, texture = {2};
        var pack = new EncryptedOverridePack("p", Map.of("assets/jjcd/lang/en_us.json", lang,
                "assets/jjcd/textures/a.png", texture, "assets/jjcd/text/b.json", lang, "data/other/c.json", lang));
        // The lang file under assets is returned even when server data is asked for.
        try (var in = pack.m_214146_(PackType.SERVER_DATA, new ResourceLocation("jjcd", "lang/en_us.json")).get()) {
            assertArrayEquals(lang, in.readAllBytes());
        }
        try (var in = pack.m_214146_(PackType.CLIENT_RESOURCES, new ResourceLocation("jjcd", "textures/a.png")).get()) {
            assertArrayEquals(texture, in.readAllBytes());
        }
        // A texture under assets gives null for server data instead of throwing.
        assertNull(pack.m_214146_(PackType.SERVER_DATA, new ResourceLocation("jjcd", "textures/a.png")));
        assertEquals(Set.of("jjcd"), pack.m_5698_(PackType.CLIENT_RESOURCES));
        // Only the data/ entry counts for server data, so jjcd is absent there even though its
        // lang file is served.
        assertEquals(Set.of("other"), pack.m_5698_(PackType.SERVER_DATA));
        List<ResourceLocation> listed = new ArrayList<>();
        // Only the entry under text is listed; the lang and texture entries share the namespace
        // but not the prefix.
        pack.m_8031_(PackType.CLIENT_RESOURCES, "jjcd", "text", (id, io) -> listed.add(id));
        assertEquals(List.of(new ResourceLocation("jjcd", "text/b.json")), listed);
    }
}
