// Stand-in for Minecraft's Language: English texts from every assets/<ns>/lang/en_us.json on
// the class path; a key with no text reads as itself.
package net.minecraft.locale;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraftforge.fml.ModLoader;

public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    /**
     * Loads en_us texts from every class-path root on the first call and never again, so later
     * language changes or resource reloads are not seen.
     */
    public static synchronized Language m_128107_() {
        if (instance == null) {
            instance = new Language();
            for (Path root : ModLoader.classPathRoots()) {
                Path assets = root.resolve("assets");
                if (!Files.isDirectory(assets))
                    continue;
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(assets)) {
                    for (Path ns : namespaces) {
                        Path file = ns.resolve("lang/en_us.json");
                        if (Files.isRegularFile(file))
                            try (Reader reader = Files.newBufferedReader(file)) {
                                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                        .forEach(e -> instance.texts.put(e.getKey(), e.getValue().getAsString()));
                            }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return instance;
    }

    public String m_118919_(String key) {
        return texts.getOrDefault(key, key);
    }
}
