// Stand-in for Forge's ModList: the loaded mods, each with the class path root it was found in.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.forgespi.language.IModFileInfo;

public class ModList {
    public record ModInfo(String modId, Path root, IEventBus bus, String packagePrefix) {
    }

    private static final ModList INSTANCE = new ModList();
    final Map<String, ModInfo> mods = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public IModFileInfo getModFileById(String modId) {
        ModInfo info = mods.get(modId);
        if (info == null)
            return null;
        return () -> path -> info.root.resolve(String.join("/", path));
    }

    public Iterable<ModInfo> infos() {
        return mods.values();
    }
}
