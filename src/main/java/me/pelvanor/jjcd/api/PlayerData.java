package me.pelvanor.jjcd.api;

import net.minecraft.world.entity.player.Player;

/** Player state stored by this mod. */
public interface PlayerData {

    /** Better Six Eyes flag. */
    boolean hasBetterSixEyes(Player player);

    /** Sets the Better Six Eyes flag. */
    void setBetterSixEyes(Player player, boolean unlocked);

    /** Current brain damage value. */
    double getBrainDamage(Player player);

    /**
     * Sets brain damage, clamped to the range 0..100.
     *
     * @param value brain-damage value
     */
    void setBrainDamage(Player player, double value);

    /** Current recover progress (`RE`). */
    double getRecoverProgress(Player player);

    /** Whether recovering is currently active (`PRESS_RE`). */
    boolean isRecovering(Player player);

    /** Whether the domain recovery flag (`Temp_RemovingForDomain`) is set. */
    boolean isInDomainRecovery(Player player);
}
