/*
 * Reads and writes a player's domain settings, which live in two stores. The size preset is kept
 * in the player's persistent NBT under PRESS_DOMAIN. The open, incomplete and normal flags and the
 * effective radius come from the mod's capability variables.
 */
package me.pelvanor.jjcd.api.impl;

import me.pelvanor.jjcd.api.DomainInformation;
import me.pelvanor.jjcd.api.DomainTypeAndSize;
import me.pelvanor.jjcd.network.JjcdModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class DomainInformationImpl implements DomainInformation {
    public static final DomainInformation INSTANCE = new DomainInformationImpl();

    @Override
    public DomainTypeAndSize getDomainSize(Player player) {
        // Only the exact values -1.0, 0.0 and 1.0 match a preset, and any other stored value
        // resolves to NORMAL.
        return DomainTypeAndSize.of(player.getPersistentData().m_128459_("PRESS_DOMAIN"));
    }

    @Override
    public void setDomainSize(Player player, DomainTypeAndSize size) {
        player.getPersistentData().m_128347_("PRESS_DOMAIN", size.pressDomain());
    }

    @Override
    public double getConfiguredRadius(Player player) {
        // For example, a stored 1.0 gives HUGE and therefore 30. This is the preset radius, not
        // the runtime value from getEffectiveRadius.
        return getDomainSize(player).radius();
    }

    @Override
    public double getEffectiveRadius(Entity entity) {
        return JjcdModVariables.PlayerVariables.getPlayerDomainRadius(entity);
    }

    @Override
    public boolean isOpenDomain(Player player) {
        return cap(player).flagOpenDomain;
    }

    @Override
    public boolean isIncompleteDomain(Player player) {
        return cap(player).flagIncompleteDomain;
    }

    @Override
    public boolean isNormalDomain(Player player) {
        return cap(player).flagNormalDomain;
    }

    /**
     * Without the capability, a blank PlayerVariables is read, so the flag getters return its
     * default field values.
     */
    private static JjcdModVariables.PlayerVariables cap(Player player) {
        return player.getCapability(JjcdModVariables.PLAYER_VARIABLES_CAPABILITY).orElseGet(JjcdModVariables.PlayerVariables::new);
    }
}
