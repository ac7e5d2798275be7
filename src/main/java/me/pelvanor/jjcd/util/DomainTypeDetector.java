/*
 * Sorts an entity's domain into one of three int codes. While the persistent skill value marks a
 * domain cast, the cnt2 value decides the code. Otherwise it falls back to the amplifier of the
 * domain expansion effect.
 */
package me.pelvanor.jjcd.util;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public final class DomainTypeDetector {
    public static final int INCOMPLETE = 0;
    public static final int CLOSED = 1;
    public static final int OPEN = 2;

    /**
     * With includeEffect false, any case not settled by cnt2 returns CLOSED.
     */
    public static int resolveFrom(LivingEntity entity, boolean includeEffect) {
        // Only the skill value modulo 100 is compared, so 20, 120 and 220 all count as casting.
        boolean domainIsCasting = (entity.getPersistentData().m_128459_(JjcdModDataKeys.SKILL) % JjcdModConstants.CURSE_TECHNIQUE_PERCENTAGE)
            == JjcdModConstants.DOMAIN_EXPANSION_SKILL_ID;
        double cnt2 = entity.getPersistentData().m_128459_(JjcdModDataKeys.CNT2);
        MobEffectInstance domainEffect = includeEffect ? entity.m_21124_(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get()) : null;
        int effectAmp = domainEffect != null ? domainEffect.m_19564_() : 0;

        // A cnt2 other than 1, 0 or -1 (for example 0.5) falls through to the effect check.
        if (domainIsCasting) {
            if (cnt2 == 1.0)
                return OPEN;
            if (cnt2 == 0.0)
                return CLOSED;
            if (cnt2 == -1.0)
                return INCOMPLETE;
        }
        // Amplifier 0, no effect, or includeEffect false, resolves to CLOSED.
        if (effectAmp > 0) return OPEN;
        if (effectAmp < 0) return INCOMPLETE;
        return CLOSED;
    }
}
