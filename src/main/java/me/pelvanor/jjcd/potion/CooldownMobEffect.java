/*
 * Neutral mob effect with a fixed colour argument and no behaviour of its own.
 */
package me.pelvanor.jjcd.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CooldownMobEffect extends MobEffect {
    public CooldownMobEffect() {
        super(MobEffectCategory.NEUTRAL, -16777216);
    }
}
