package me.pelvanor.jjcd.api;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** Access to domain state and player-scoped domain configuration. */
public interface DomainInformation {

    /** Gets the configured domain size for a player. */
    DomainTypeAndSize getDomainSize(Player player);

    /** Updates the configured domain size for a player. */
    void setDomainSize(Player player, DomainTypeAndSize size);

    /** Gets the configured radius represented by a player's domain size. */
    double getConfiguredRadius(Player player);

    /**
     * Gets the runtime effective radius for an entity.
     *
     * @param entity target entity
     * @return effective domain radius
     */
    double getEffectiveRadius(Entity entity);

    /** Whether the player's open domain flag is set. */
    boolean isOpenDomain(Player player);

    /** Whether the player's incomplete domain flag is set. */
    boolean isIncompleteDomain(Player player);

    /** Whether the player's normal domain flag is set. */
    boolean isNormalDomain(Player player);
}
