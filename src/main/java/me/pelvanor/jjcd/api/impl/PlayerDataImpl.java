/*
 * Reads and writes per-player state from two places. The Better Six Eyes flag and brain damage are
 * fields of the mod's capability variables, and each setter calls syncPlayerVariables after
 * changing them. Recover progress and the two recovery flags are read directly from the player's
 * persistent NBT.
 */
package me.pelvanor.jjcd.api.impl;

import me.pelvanor.jjcd.api.PlayerData;
import me.pelvanor.jjcd.network.JjcdModVariables;
import me.pelvanor.jjcd.util.JjcdModConstants;

import net.minecraft.world.entity.player.Player;

public final class PlayerDataImpl implements PlayerData {
    public static final PlayerData INSTANCE = new PlayerDataImpl();

    @Override
    public boolean hasBetterSixEyes(Player player) {
        return cap(player).flagBetterSixEyes;
    }

    @Override
    public void setBetterSixEyes(Player player, boolean unlocked) {
        JjcdModVariables.PlayerVariables vars = cap(player);
        vars.flagBetterSixEyes = unlocked;
        vars.syncPlayerVariables(player);
    }

    @Override
    public double getBrainDamage(Player player) {
        return cap(player).playerBrainDamage;
    }

    @Override
    public void setBrainDamage(Player player, double value) {
        JjcdModVariables.PlayerVariables vars = cap(player);
        // Clamps into 0..BRAIN_DAMAGE_CAP. With a cap of 100, for example, 150 becomes 100 and -5
        // becomes 0.
        vars.playerBrainDamage = Math.max(0.0, Math.min(JjcdModConstants.BRAIN_DAMAGE_CAP, value));
        vars.syncPlayerVariables(player);
    }

    @Override
    public double getRecoverProgress(Player player) {
        return player.getPersistentData().m_128459_("RE");
    }

    @Override
    public boolean isRecovering(Player player) {
        return player.getPersistentData().m_128471_("PRESS_RE");
    }

    @Override
    public boolean isInDomainRecovery(Player player) {
        return player.getPersistentData().m_128471_("Temp_RemovingForDomain");
    }

    /**
     * If the capability is absent, getters read defaults and setters change a fresh object that is
     * not attached to the player.
     */
    private static JjcdModVariables.PlayerVariables cap(Player player) {
        return player.getCapability(JjcdModVariables.PLAYER_VARIABLES_CAPABILITY).orElseGet(JjcdModVariables.PlayerVariables::new);
    }
}
