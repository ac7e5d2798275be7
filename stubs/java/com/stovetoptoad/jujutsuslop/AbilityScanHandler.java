// Stand-in for Jujutsu Slop's ability scan (mixin target): finds the players within the map's
// DomainExpansionRadius of the scanning player.
package com.stovetoptoad.jujutsuslop;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.MixinRunner;

/**
 * Between HEAD and RETURN mixin hooks, lastScanned gets every other player whose squared distance
 * is at most the radius squared (484 at the default 22).
 */
public class AbilityScanHandler {
    private static final String METHOD = "scanAndSync(Lnet/minecraft/server/level/ServerPlayer;)V";
    public static List<Player> lastScanned = List.of();

    public static void scanAndSync(ServerPlayer player) {
        MixinRunner.run(AbilityScanHandler.class, METHOD, "HEAD", player);
        double radius = JujutsucraftModVariables.MapVariables.get(player.m_9236_()).DomainExpansionRadius;
        List<Player> found = new ArrayList<>();
        for (Entity entity : player.m_9236_().getEntities()) {
            double dx = entity.m_20185_() - player.m_20185_();
            double dy = entity.m_20186_() - player.m_20186_();
            double dz = entity.m_20189_() - player.m_20189_();
            if (entity != player && entity instanceof Player other && dx * dx + dy * dy + dz * dz <= radius * radius)
                found.add(other);
        }
        lastScanned = found;
        MixinRunner.run(AbilityScanHandler.class, METHOD, "RETURN", player);
    }
}
