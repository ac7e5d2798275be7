/*
 * Loads an encrypted override archive into an in-memory map from path strings to bytes, and serves
 * that map to the game as a resource pack. `load` reads the whole file, checks its header and
 * decrypts the body with AES-GCM using the key from `OverrideKey`. It then parses length-prefixed
 * entries into an unmodifiable map. The constructor takes that map, and each lookup or listing
 * method works only on its keys, built as segments joined with "/".
 */
package me.pelvanor.jjcd.resource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.AbstractPackResources;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

/**
 * Serves overridden resources from an AES-GCM encrypted archive. Format (big-endian):
 *   magic:4 version:1 reserved:3 iv:12 ciphertext(AES-256-GCM, tag appended)
 * plaintext: entryCount:4, then per entry: pathLen:2 path:utf8 dataLen:4 data.
 * The whole archive is decrypted once into memory; assets are served from there.
 */
public class EncryptedOverridePack extends AbstractPackResources {
    /**
     * Compared against the big-endian int at offset 0; `file[4]` must equal VERSION, and bytes 5
     * to 7 are never checked.
     */
    private static final int MAGIC = 0x4A4A4344;
    private static final int VERSION = 1;

    /**
     * Keys are full slash-separated paths, shared read-only by every lookup below.
     */
    private final Map<String, byte[]> resources;

    public EncryptedOverridePack(String packId, Map<String, byte[]> resources) {
        super(packId, false);
        this.resources = resources;
    }

    /**
     * Any failure other than an IOException is wrapped in one IOException, so callers handle a
     * single exception type. That covers a wrong key, a failed GCM tag check, or plaintext shorter
     * than its declared lengths.
     */
    public static Map<String, byte[]> load(Path archivePath) throws IOException {
        try {
            byte[] file = Files.readAllBytes(archivePath);
            if (file.length < 24 || readInt(file, 0) != MAGIC || file[4] != VERSION)
                throw new IOException("unsupported jjcd override archive");

            // The IV is bytes 8 to 19, and everything after it is ciphertext with the 16-byte tag
            // at its end, matching the 128-bit tag length given to GCMParameterSpec.
            byte[] iv = Arrays.copyOfRange(file, 8, 20);
            byte[] ciphertext = Arrays.copyOfRange(file, 20, file.length);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(OverrideKey.get(), "AES"), new GCMParameterSpec(128, iv));
            // doFinal checks the tag before returning, so altered or truncated data throws here
            // instead of yielding plaintext.
            byte[] plain = cipher.doFinal(ciphertext);

            int pos = 0;
            int count = readInt(plain, pos);
            pos += 4;
            Map<String, byte[]> out = new HashMap<>(count * 2);
            for (int i = 0; i < count; i++) {
                // Unsigned 16-bit big-endian length, so a path is at most 65535 bytes.
                int pathLen = ((plain[pos] & 0xFF) << 8) | (plain[pos + 1] & 0xFF);
                pos += 2;
                String path = new String(plain, pos, pathLen, StandardCharsets.UTF_8);
                pos += pathLen;
                int dataLen = readInt(plain, pos);
                pos += 4;
                // Each entry gets its own copy of its slice. If two entries share a path, the
                // later one replaces the earlier.
                out.put(path, Arrays.copyOfRange(plain, pos, pos + dataLen));
                pos += dataLen;
            }
            return Collections.unmodifiableMap(out);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("failed to decrypt jjcd override archive", e);
        }
    }

    private static int readInt(byte[] b, int off) {
        // Masking each byte with 0xFF stops sign extension; for example, bytes 00 00 01 02 give
        // 258.
        return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
    }

    @Override
    public IoSupplier<InputStream> m_8017_(String... path) {
        byte[] data = resources.get(String.join("/", path));
        // Null means the resource is absent. Each call of the supplier opens a fresh stream over
        // the same array, so repeated reads start at byte 0.
        return data == null ? null : () -> new ByteArrayInputStream(data);
    }

    @Override
    public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
        // Language files are always looked up under the client resources root
        PackType effective = location.m_135815_().startsWith("lang/") ? PackType.CLIENT_RESOURCES : type;
        // For example, namespace "jjcd" and path "textures/a.png" give the key
        // "<m_10305_()>/jjcd/textures/a.png".
        byte[] data = resources.get(effective.m_10305_() + "/" + location.m_135827_() + "/" + location.m_135815_());
        return data == null ? null : () -> new ByteArrayInputStream(data);
    }

    @Override
    public Set<String> m_5698_(PackType type) {
        String prefix = type.m_10305_() + "/";
        Set<String> namespaces = new HashSet<>();
        for (String key : resources.keySet()) {
            if (key.startsWith(prefix)) {
                String rest = key.substring(prefix.length());
                int slash = rest.indexOf('/');
                // `slash > 0` skips keys whose namespace segment is empty and keys with no further
                // slash after the prefix.
                if (slash > 0)
                    namespaces.add(rest.substring(0, slash));
            }
        }
        return namespaces;
    }

    @Override
    public void m_8031_(PackType type, String namespace, String path, PackResources.ResourceOutput output) {
        String base = type.m_10305_() + "/" + namespace + "/";
        for (Map.Entry<String, byte[]> entry : resources.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(base))
                continue;
            String rest = key.substring(base.length());
            // An empty path matches everything in the namespace. Otherwise "textures" matches
            // "textures/a.png", but not "texturesx/a.png" or a key equal to "textures".
            if (!path.isEmpty() && !rest.startsWith(path + "/"))
                continue;
            ResourceLocation location = ResourceLocation.m_214293_(namespace, rest);
            // Entries whose remaining path cannot form a ResourceLocation are skipped rather than
            // reported.
            if (location == null)
                continue;
            byte[] data = entry.getValue();
            output.accept(location, () -> new ByteArrayInputStream(data));
        }
    }

    @Override
    public void close() {
    }
}
