// Stand-in for Mixin's weaving: a stand-in target method calls run() at HEAD and at RETURN, and
// this calls the @Inject handlers of the mixin configs (*.mixins.json at a class path root) whose
// @Mixin target, method descriptor and @At match, with a CallbackInfo.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoader;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinRunner {
    private record Handler(String target, List<String> methods, String at, Method method) {
    }

    private static List<Handler> handlers;

    private MixinRunner() {
    }

    public static void run(Class<?> target, String method, String at, Object... args) {
        for (Handler handler : handlers()) {
            if (!handler.target.equals(Type.getInternalName(target)) || !handler.at.equals(at)
                    || handler.methods.stream().noneMatch(m -> m.equals(method) || m.equals(method.substring(0, method.indexOf('(')))))
                continue;
            Object[] withCallback = Arrays.copyOf(args, args.length + 1);
            // Every CallbackInfo is built non-cancellable, whatever the @Inject's cancellable
            // attribute says, whereas Mixin builds it cancellable when that attribute is true.
            withCallback[args.length] = new CallbackInfo(method.substring(0, method.indexOf('(')), false);
            EventBus.invoke(handler.method, null, withCallback);
        }
    }

    private static synchronized List<Handler> handlers() {
        if (handlers != null)
            return handlers;
        handlers = new ArrayList<>();
        for (Path root : ModLoader.classPathRoots()) {
            try (DirectoryStream<Path> configs = Files.newDirectoryStream(root, "*.mixins.json")) {
                for (Path config : configs) {
                    JsonObject json;
                    try (Reader reader = Files.newBufferedReader(config)) {
                        json = JsonParser.parseReader(reader).getAsJsonObject();
                    }
                    String pkg = json.get("package").getAsString();
                    // The client and server lists are both read on every side, whereas Mixin
                    // applies them only on the client or only on the dedicated server.
                    for (String section : new String[] {"mixins", "client", "server"})
                        if (json.has(section))
                            for (JsonElement name : json.getAsJsonArray(section))
                                readMixin(pkg + "." + name.getAsString());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return handlers;
    }

    @SuppressWarnings("unchecked")
    private static void readMixin(String className) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = MixinRunner.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")) {
            if (in == null)
                throw new IllegalStateException("Mixin class not found: " + className);
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        AnnotationNode mixin = ModLoader.annotation(node.visibleAnnotations, node.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;");
        List<Type> targets = (List<Type>) ModLoader.value(mixin, "value");
        Class<?> mixinClass;
        try {
            mixinClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (MethodNode method : node.methods) {
            AnnotationNode inject = ModLoader.annotation(method.visibleAnnotations, method.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/injection/Inject;");
            if (inject == null)
                continue;
            List<AnnotationNode> at = (List<AnnotationNode>) ModLoader.value(inject, "at");
            Method handler = null;
            for (Method candidate : mixinClass.getDeclaredMethods())
                if (candidate.getName().equals(method.name) && Type.getMethodDescriptor(candidate).equals(method.desc))
                    handler = candidate;
            handler.setAccessible(true);
            for (Type target : targets)
                handlers.add(new Handler(target.getInternalName(), (List<String>) ModLoader.value(inject, "method"),
                        (String) ModLoader.value(at.get(0), "value"), handler));
        }
    }
}
