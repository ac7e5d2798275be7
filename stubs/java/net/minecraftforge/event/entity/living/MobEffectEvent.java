// Stand-in for Forge's MobEffectEvent.Remove.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
    public MobEffectEvent(LivingEntity entity) {
        super(entity);
    }

    public static class Remove extends MobEffectEvent {
        private final MobEffect effect;

        public Remove(LivingEntity entity, MobEffect effect) {
            super(entity);
            this.effect = effect;
        }

        public MobEffect getEffect() {
            return effect;
        }
    }
}
