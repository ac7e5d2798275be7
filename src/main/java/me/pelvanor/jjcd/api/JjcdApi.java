/*
 * Static entry point that returns the singleton implementations of the camera, domain, cooldown
 * and player-data interfaces. It also offers shortcuts for reading an entity's capability
 * variables from both mods and for reading a boolean game rule.
 */
package me.pelvanor.jjcd.api;

import me.pelvanor.jjcd.api.impl.CameraAnimatorImpl;
import me.pelvanor.jjcd.api.impl.DomainInformationImpl;
import me.pelvanor.jjcd.api.impl.IndependentCDImpl;
import me.pelvanor.jjcd.api.impl.PlayerDataImpl;
import me.pelvanor.jjcd.init.JjcdModGameRules;
import me.pelvanor.jjcd.network.JjcdModVariables;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public final class JjcdApi {
    public static CameraAnimator getCameraAnimator() {
        return CameraAnimatorImpl.INSTANCE;
    }
    public static DomainInformation getDomainInformation() {return DomainInformationImpl.INSTANCE;}
    public static IndependentCD getIndependentCD() {
        return IndependentCDImpl.INSTANCE;
    }
    public static PlayerData getPlayerData() {
        return PlayerDataImpl.INSTANCE;
    }


    /**
     * If the entity lacks the capability, a new default PlayerVariables is returned that is not
     * attached to the entity, so changes to it are not kept.
     */
    public static JujutsucraftModVariables.PlayerVariables curseVars(Entity entity) {
        return entity.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY).orElseGet(JujutsucraftModVariables.PlayerVariables::new);
    }
    public static JjcdModVariables.PlayerVariables playerVars(Entity entity) {
        return entity.getCapability(JjcdModVariables.PLAYER_VARIABLES_CAPABILITY).orElseGet(JjcdModVariables.PlayerVariables::new);
    }
    /**
     * Reads the boolean game rule DO_SHADERED_MOD_SUPPORT from the world's level data.
     */
    public static boolean shaderSupport(LevelAccessor world) {
        return world.m_6106_().m_5470_().m_46207_(JjcdModGameRules.DO_SHADERED_MOD_SUPPORT);
    }
}
