package me.pelvanor.jjcd.api;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;

/** Independent cooldown slots backed by registered Minecraft mob effects. */
public interface IndependentCD {

    /** Whether the given cooldown slot number is supported. */
    boolean isSelectNumberSupported(int selectNumber);

    /**
     * Gets the registered cooldown effect for a slot.
     *
     * @param selectNumber slot number
     * @return the cooldown mob effect
     */
    MobEffect getCooldownEffect(int selectNumber);

    /** Whether the cooldown in the given slot is active for a player. */
    boolean isOnCooldown(Player player, int selectNumber);

    /** Starts a cooldown with the supplied duration in ticks. */
    void startCooldown(Player player, int selectNumber, int durationTicks);

    /** Clears the cooldown in the given slot. */
    void clearCooldown(Player player, int selectNumber);
}
