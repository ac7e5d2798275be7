// Stand-in for Jujutsu Craft's effects: the five jjcd reads. Six Eyes runs its active-tick
// procedure every tick.
package net.mcreator.jujutsucraft.init;

import net.mcreator.jujutsucraft.procedures.SixEyesOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers five jujutsucraft effects. Six Eyes always returns true from m_6584_ and passes its
 * entity's level and position to the active-tick procedure; the other four are neutral effects
 * with no behaviour.
 */
public class JujutsucraftModMobEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jujutsucraft");
    public static final RegistryObject<MobEffect> SIX_EYES = REGISTRY.register("six_eyes", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x66CCFF) {
        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return true;
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            SixEyesOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
        }
    });
    public static final RegistryObject<MobEffect> SUKUNA_EFFECT = REGISTRY.register("sukuna_effect", JujutsucraftModMobEffects::plain);
    public static final RegistryObject<MobEffect> DOMAIN_EXPANSION = REGISTRY.register("domain_expansion", JujutsucraftModMobEffects::plain);
    public static final RegistryObject<MobEffect> BRAIN_DAMAGE = REGISTRY.register("brain_damage", JujutsucraftModMobEffects::plain);
    public static final RegistryObject<MobEffect> DOUBLE_JUMP_EFFECT = REGISTRY.register("double_jump_effect", JujutsucraftModMobEffects::plain);

    private static MobEffect plain() {
        return new MobEffect(MobEffectCategory.NEUTRAL, 0) {
        };
    }
}
