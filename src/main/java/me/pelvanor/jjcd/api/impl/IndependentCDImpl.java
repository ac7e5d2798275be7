/*
 * Maps cooldown slot numbers 0 through 19 onto twenty registered mob effects. A slot counts as on
 * cooldown while the player has the matching effect. Starting a cooldown applies that effect for
 * the given ticks, and clearing it removes the effect. Slot validation is shared by all methods,
 * but out-of-range handling differs: queries return false, clearing does nothing, and lookups and
 * starts throw.
 */
package me.pelvanor.jjcd.api.impl;

import java.util.List;

import me.pelvanor.jjcd.api.IndependentCD;
import me.pelvanor.jjcd.init.JjcdModMobEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.RegistryObject;

public final class IndependentCDImpl implements IndependentCD {
    public static final IndependentCD INSTANCE = new IndependentCDImpl();

    /**
     * List order defines the slot numbers, so slot n uses COOLDOWN_(n+1), for example slot 0 is
     * COOLDOWN_1. Each RegistryObject is only resolved when get() is called.
     */
    private static final List<RegistryObject<MobEffect>> COOLDOWN_EFFECTS = List.of(
            JjcdModMobEffects.COOLDOWN_1,
            JjcdModMobEffects.COOLDOWN_2,
            JjcdModMobEffects.COOLDOWN_3,
            JjcdModMobEffects.COOLDOWN_4,
            JjcdModMobEffects.COOLDOWN_5,
            JjcdModMobEffects.COOLDOWN_6,
            JjcdModMobEffects.COOLDOWN_7,
            JjcdModMobEffects.COOLDOWN_8,
            JjcdModMobEffects.COOLDOWN_9,
            JjcdModMobEffects.COOLDOWN_10,
            JjcdModMobEffects.COOLDOWN_11,
            JjcdModMobEffects.COOLDOWN_12,
            JjcdModMobEffects.COOLDOWN_13,
            JjcdModMobEffects.COOLDOWN_14,
            JjcdModMobEffects.COOLDOWN_15,
            JjcdModMobEffects.COOLDOWN_16,
            JjcdModMobEffects.COOLDOWN_17,
            JjcdModMobEffects.COOLDOWN_18,
            JjcdModMobEffects.COOLDOWN_19,
            JjcdModMobEffects.COOLDOWN_20
    );

    @Override
    public boolean isSelectNumberSupported(int selectNumber) {
        // Slots are zero-based: 0 to 19 pass, while 20 and any negative number fail.
        return selectNumber >= 0 && selectNumber < COOLDOWN_EFFECTS.size();
    }

    @Override
    public MobEffect getCooldownEffect(int selectNumber) {
        if (!isSelectNumberSupported(selectNumber)) {
            // This throw also propagates from startCooldown, which calls this without checking the
            // range first.
            throw new IllegalArgumentException("Cooldown slot out of range: " + selectNumber);
        }
        return COOLDOWN_EFFECTS.get(selectNumber).get();
    }

    @Override
    public boolean isOnCooldown(Player player, int selectNumber) {
        // The range check runs first, so an unsupported slot yields false instead of an exception.
        return isSelectNumberSupported(selectNumber) && player.m_21023_(getCooldownEffect(selectNumber));
    }

    @Override
    public void startCooldown(Player player, int selectNumber, int durationTicks) {
        // Applies the effect with amplifier 0, not ambient and without particles, for
        // durationTicks.
        player.m_7292_(new MobEffectInstance(getCooldownEffect(selectNumber), durationTicks, 0, false, false));
    }

    @Override
    public void clearCooldown(Player player, int selectNumber) {
        if (isSelectNumberSupported(selectNumber)) {
            // An out-of-range slot is ignored without error.
            player.m_21195_(getCooldownEffect(selectNumber));
        }
    }
}
