// Stand-in for Minecraft's LivingEntity: mob effects (ticked, counted down, applied each tick the
// effect asks for), LivingTickEvent, MobEffectEvent.Remove and .Expired and LivingDeathEvent as
// Forge fires them.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    public float f_20885_;
    public float f_20886_;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        // A same-effect instance is replaced outright and no Applicable or Added event fires;
        // Minecraft merges them.
        activeEffects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        if (!activeEffects.containsKey(effect) || MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect)))
            return false;
        activeEffects.remove(effect);
        return true;
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
            return;
        super.m_8119_();
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(instance.m_19544_()) != instance)
                continue;
            if (instance.m_19544_().m_6584_(instance.m_19557_(), instance.m_19564_()))
                instance.m_19544_().m_6742_(this, instance.m_19564_());
            if (!instance.tickDown() && activeEffects.get(instance.m_19544_()) == instance) {
                MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                activeEffects.remove(instance.m_19544_());
            }
        }
    }

    public void m_6667_(DamageSource source) {
        if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
            return;
        // Only the dead flag is set here; Minecraft also drops loot and starts the death
        // animation.
        dead = true;
    }
}
