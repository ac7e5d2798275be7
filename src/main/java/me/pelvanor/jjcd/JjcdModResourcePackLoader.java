/*
 * Registers an extra client resource pack, named by PACK_ID, whenever Forge collects pack finders
 * on the mod event bus. Its contents come from an archive inside this mod's own file when that
 * archive exists, read once into a map of byte arrays. Otherwise they come from a resource pack
 * folder in the same mod file. Any exception along the way is logged, and the pack is then simply
 * not added.
 */
package me.pelvanor.jjcd;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import me.pelvanor.jjcd.resource.EncryptedOverridePack;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.resource.PathPackResources;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JjcdModResourcePackLoader {

    private static final String MOD_ID = "jjcd";
    private static final String PACK_ID = "mod:jjcd_override";
    /**
     * Both paths are resolved inside the mod file found by MOD_ID, not relative to the game
     * directory.
     */
    private static final String PACK_PATH = "resourcepacks/override";
    private static final String ARCHIVE_PATH = "assets/jjcd/override.dat";

    @SubscribeEvent
    public static void onAddPackFinders(AddPackFindersEvent event) {
        // This event also fires for server data packs, so the early return means the pack is only
        // offered for client resources.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) {
            return;
        }
        try {
            Path archivePath = ModList.get()
                    .getModFileById(MOD_ID)
                    .getFile()
                    .findResource(ARCHIVE_PATH);
            Pack.ResourcesSupplier resourcesSupplier;
            // Prefer the packed archive; fall back to the plain resource pack folder
            if (Files.isRegularFile(archivePath)) {
                // The archive is read once here, and every supplier call below wraps this same map
                // instead of rereading the file.
                Map<String, byte[]> resources = EncryptedOverridePack.load(archivePath);
                // The supplier ignores its packId argument, so every instance it builds is named
                // PACK_ID.
                resourcesSupplier = packId -> new EncryptedOverridePack(PACK_ID, resources);
            } else {
                Path packPath = ModList.get()
                        .getModFileById(MOD_ID)
                        .getFile()
                        .findResource(PACK_PATH);
                // Built once, so the lambda below returns the same PathPackResources on every
                // call.
                PathPackResources resources = new PathPackResources(PACK_ID, false, packPath);
                resourcesSupplier = packId -> resources;
            }
            Pack.Info packInfo = Pack.m_246334_(PACK_ID, resourcesSupplier);
            // A null result ends registration quietly, with no pack added and nothing logged.
            if (packInfo == null) {
                return;
            }
            Pack pack = Pack.m_245512_(
                    PACK_ID,
                    Component.m_237115_("pack.jjcd.resourcepack"),
                    true,
                    resourcesSupplier,
                    packInfo,
                    PackType.CLIENT_RESOURCES,
                    Pack.Position.TOP,
                    true,
                    PackSource.f_10528_
            );
            // The source gives the one prebuilt Pack object to each repository that invokes it.
            event.addRepositorySource(repository -> repository.accept(pack));
        } catch (Exception e) {
            // Catches any exception from locating or reading the resources, so a failure logs an
            // error and the game continues without this pack.
            JjcdMod.LOGGER.error("Failed to load jjcd override resource pack", e);
        }
    }
}
