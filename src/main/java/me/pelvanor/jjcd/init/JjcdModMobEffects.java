/*
 * Registers twenty mob effects, cooldown_1 to cooldown_20, in the jjcd namespace. Every one is
 * created by the CooldownMobEffect constructor, so they differ only by registry name. The fields
 * are separate numbered handles, and nothing here maps a number to a field. Code that picks a
 * cooldown by number has to name the matching field itself, and adding one more needs both a new
 * field and a new registry name.
 */
package me.pelvanor.jjcd.init;

import me.pelvanor.jjcd.potion.CooldownMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JjcdModMobEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jjcd");

    public static final RegistryObject<MobEffect> COOLDOWN_1 = register("cooldown_1");
    public static final RegistryObject<MobEffect> COOLDOWN_2 = register("cooldown_2");
    public static final RegistryObject<MobEffect> COOLDOWN_3 = register("cooldown_3");
    public static final RegistryObject<MobEffect> COOLDOWN_4 = register("cooldown_4");
    public static final RegistryObject<MobEffect> COOLDOWN_5 = register("cooldown_5");
    public static final RegistryObject<MobEffect> COOLDOWN_6 = register("cooldown_6");
    public static final RegistryObject<MobEffect> COOLDOWN_7 = register("cooldown_7");
    public static final RegistryObject<MobEffect> COOLDOWN_8 = register("cooldown_8");
    public static final RegistryObject<MobEffect> COOLDOWN_9 = register("cooldown_9");
    public static final RegistryObject<MobEffect> COOLDOWN_10 = register("cooldown_10");
    public static final RegistryObject<MobEffect> COOLDOWN_11 = register("cooldown_11");
    public static final RegistryObject<MobEffect> COOLDOWN_12 = register("cooldown_12");
    public static final RegistryObject<MobEffect> COOLDOWN_13 = register("cooldown_13");
    public static final RegistryObject<MobEffect> COOLDOWN_14 = register("cooldown_14");
    public static final RegistryObject<MobEffect> COOLDOWN_15 = register("cooldown_15");
    public static final RegistryObject<MobEffect> COOLDOWN_16 = register("cooldown_16");
    public static final RegistryObject<MobEffect> COOLDOWN_17 = register("cooldown_17");
    public static final RegistryObject<MobEffect> COOLDOWN_18 = register("cooldown_18");
    public static final RegistryObject<MobEffect> COOLDOWN_19 = register("cooldown_19");
    public static final RegistryObject<MobEffect> COOLDOWN_20 = register("cooldown_20");

    private static RegistryObject<MobEffect> register(String name) {
        // The method reference delays building each effect until the deferred register fires, and
        // each name gets its own new CooldownMobEffect instance rather than a shared one.
        return REGISTRY.register(name, CooldownMobEffect::new);
    }
}
