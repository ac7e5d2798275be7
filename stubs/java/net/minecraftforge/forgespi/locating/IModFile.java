// Stand-in for Forge's IModFile: resolves a path inside the mod's file.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path findResource(String... pathName);
}
