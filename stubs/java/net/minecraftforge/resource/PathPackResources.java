// Stand-in for Forge's PathPackResources: a pack served from a folder.
package net.minecraftforge.resource;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.AbstractPackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

public class PathPackResources extends AbstractPackResources {
    private final Path source;

    public PathPackResources(String packId, boolean isBuiltin, Path source) {
        super(packId, isBuiltin);
        this.source = source;
    }

    private static IoSupplier<InputStream> supplier(Path file) {
        return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null;
    }

    @Override
    public IoSupplier<InputStream> m_8017_(String... paths) {
        return supplier(source.resolve(String.join("/", paths)));
    }

    @Override
    public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
        return supplier(source.resolve(type.m_10305_()).resolve(location.m_135827_()).resolve(location.m_135815_()));
    }

    @Override
    public void m_8031_(PackType type, String namespace, String path, ResourceOutput output) {
        Path base = source.resolve(type.m_10305_()).resolve(namespace);
        Path root = base.resolve(path);
        if (!Files.isDirectory(root))
            return;
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(Files::isRegularFile).forEach(file -> {
                ResourceLocation location = ResourceLocation.m_214293_(namespace, base.relativize(file).toString().replace('\\', '/'));
                if (location != null)
                    output.accept(location, supplier(file));
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Set<String> m_5698_(PackType type) {
        Set<String> namespaces = new HashSet<>();
        try (Stream<Path> dirs = Files.list(source.resolve(type.m_10305_()))) {
            dirs.filter(Files::isDirectory).forEach(dir -> namespaces.add(dir.getFileName().toString()));
        } catch (IOException e) {
            // no such folder: no namespaces
        }
        return namespaces;
    }

    @Override
    public void close() {
    }
}
