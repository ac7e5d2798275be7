// Stand-in for FML's loading: finds the @Mod classes in the class path roots that hold a
// META-INF/mods.toml, constructs each with its mod event bus, registers the
// @Mod.EventBusSubscriber classes (client ones too: this runs as a client with its integrated
// server), then fires the registry, capability, setup, client and pack-finder events.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class ModLoader {
    public static final PackRepository CLIENT_PACKS = new PackRepository();
    public static final PackRepository SERVER_PACKS = new PackRepository();
    private static boolean loaded;
    private static List<Path> classPathRoots;

    private ModLoader() {
    }

    public static synchronized void loadMods() {
        if (loaded)
            return;
        loaded = true;
        List<ClassNode> subscribers = new ArrayList<>();
        List<ClassNode> modClasses = new ArrayList<>();
        List<Path> modRoots = new ArrayList<>();
        List<ModList.ModInfo> modInfos = new ArrayList<>();
        for (Path root : classPathRoots()) {
            // Only checks that mods.toml exists and never reads it; FML takes mod ids and metadata
            // from that file.
            if (!Files.isRegularFile(root.resolve("META-INF/mods.toml")))
                continue;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = readClass(file);
                    if (annotation(node, "Lnet/minecraftforge/fml/common/Mod;") != null) {
                        modClasses.add(node);
                        modRoots.add(root);
                    }
                    if (annotation(node, "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;") != null)
                        subscribers.add(node);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        for (int i = 0; i < modClasses.size(); i++) {
            ClassNode node = modClasses.get(i);
            String modId = (String) value(annotation(node, "Lnet/minecraftforge/fml/common/Mod;"), "value");
            String name = node.name.replace('/', '.');
            ModList.ModInfo info = new ModList.ModInfo(modId, modRoots.get(i), new EventBus(), name.substring(0, name.lastIndexOf('.') + 1));
            ModList.get().mods.put(modId, info);
            modInfos.add(info);
        }
        for (int i = 0; i < modClasses.size(); i++) {
            ModList.ModInfo info = modInfos.get(i);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(info.bus()));
            try {
                Class.forName(modClasses.get(i).name.replace('/', '.')).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct mod " + info.modId(), e);
            } finally {
                FMLJavaModLoadingContext.set(null);
            }
        }
        for (ClassNode node : subscribers) {
            AnnotationNode subscriber = annotation(node, "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");
            String[] bus = (String[]) value(subscriber, "bus");
            Class<?> type;
            try {
                type = Class.forName(node.name.replace('/', '.'), true, ModLoader.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            if (bus != null && bus[1].equals("MOD"))
                modBus(type.getName(), (String) value(subscriber, "modid")).register(type);
            else
                MinecraftForge.EVENT_BUS.register(type);
        }
        // Fires RegisterEvent for these six registries only; FML fires it for every registry.
        for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS,
                ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES))
            postModBuses(new RegisterEvent(registry));
        postModBuses(new RegisterCapabilitiesEvent());
        postModBuses(new FMLCommonSetupEvent());
        postModBuses(new FMLClientSetupEvent());
        Minecraft minecraft = Minecraft.m_91087_();
        postModBuses(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        postModBuses(new RegisterParticleProvidersEvent(minecraft.f_91061_));
        postModBuses(new EntityRenderersEvent.RegisterRenderers());
        postModBuses(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, CLIENT_PACKS::addSource));
        postModBuses(new AddPackFindersEvent(PackType.SERVER_DATA, SERVER_PACKS::addSource));
    }

    private static void postModBuses(Event event) {
        for (ModList.ModInfo info : ModList.get().infos())
            info.bus().post(event);
    }

    private static IEventBus modBus(String className, String modId) {
        for (ModList.ModInfo info : ModList.get().infos()) {
            if (modId != null && !modId.isEmpty() ? info.modId().equals(modId) : className.startsWith(info.packagePrefix()))
                return info.bus();
        }
        throw new IllegalStateException("No mod for subscriber " + className);
    }

    private static ClassNode readClass(Path file) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = Files.newInputStream(file)) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        return node;
    }

    public static AnnotationNode annotation(List<AnnotationNode> visible, List<AnnotationNode> invisible, String desc) {
        for (List<AnnotationNode> list : new List[] {visible, invisible}) {
            if (list != null)
                for (AnnotationNode node : list)
                    if (node.desc.equals(desc))
                        return node;
        }
        return null;
    }

    private static AnnotationNode annotation(ClassNode node, String desc) {
        return annotation(node.visibleAnnotations, node.invisibleAnnotations, desc);
    }

    public static Object value(AnnotationNode node, String name) {
        if (node == null || node.values == null)
            return null;
        for (int i = 0; i < node.values.size(); i += 2)
            if (node.values.get(i).equals(name))
                return node.values.get(i + 1);
        return null;
    }

    /** The class path's folders and jars, each as a root path to read files under. */
    public static synchronized List<Path> classPathRoots() {
        if (classPathRoots != null)
            return classPathRoots;
        List<Path> roots = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path path = Path.of(entry);
            if (Files.isDirectory(path)) {
                roots.add(path);
            } else if (Files.isRegularFile(path) && entry.endsWith(".jar")) {
                try {
                    FileSystem fs = FileSystems.newFileSystem(URI.create("jar:" + path.toUri()), Map.of());
                    roots.add(fs.getPath("/"));
                } catch (IOException | RuntimeException e) {
                    // not a readable jar: left out, as FML leaves out what it cannot read
                }
            }
        }
        classPathRoots = roots;
        return roots;
    }
}
