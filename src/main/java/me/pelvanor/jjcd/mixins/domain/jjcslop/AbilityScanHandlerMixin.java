/*
 * Before the jujutsuslop scan-and-sync runs for a player, writes that player's effective domain
 * radius from JjcdApi into jujutsucraft's map variables for the level. It then syncs them, so the
 * value is in place before the original method body runs.
 */
package me.pelvanor.jjcd.mixins.domain.jjcslop;

import com.stovetoptoad.jujutsuslop.AbilityScanHandler;

import me.pelvanor.jjcd.api.JjcdApi;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AbilityScanHandler.class, priority = 900)
public class AbilityScanHandlerMixin {
    @Inject(method = "scanAndSync(Lnet/minecraft/server/level/ServerPlayer;)V", at = @At("HEAD"), remap = false)
    private static void injectPlayerRadius(ServerPlayer pServerPlayer, CallbackInfo ci) {
        final double radius = JjcdApi.getDomainInformation().getEffectiveRadius(pServerPlayer);

        final Level level = pServerPlayer.m_9236_();
        JujutsucraftModVariables.MapVariables mapVars = JujutsucraftModVariables.MapVariables.get(level);
        // These map variables are one value for the whole level, so the last player scanned leaves
        // their radius stored.
        mapVars.DomainExpansionRadius = radius;
        mapVars.syncData(level);
    }
}
