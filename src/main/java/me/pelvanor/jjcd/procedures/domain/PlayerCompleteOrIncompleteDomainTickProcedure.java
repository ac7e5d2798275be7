/*
 * Keeps an entity's complete or incomplete domain choice in step with brain damage. When the skill
 * value switches into domain expansion, the tick handler stashes and removes brain damage,
 * demoting a complete choice to incomplete if damage was present. On exit it restores the stashed
 * effect. The Remove, Expired and join handlers promote incomplete back to complete once brain
 * damage ends some other way.
 */
package me.pelvanor.jjcd.procedures.domain;

import me.pelvanor.jjcd.util.JjcdModConstants;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerCompleteOrIncompleteDomainTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity == null)
			return;

		CompoundTag pd = entity.getPersistentData();

		// Entities with none of these keys have never taken part, so they skip all further work.
		if (!pd.m_128441_("skill") && !pd.m_128441_("lastUsedDomain")
				&& !pd.m_128441_("Temp_RemovingForDomain")
				&& !pd.m_128441_("PRESS_COMPLETE_DOMAIN")
				&& !pd.m_128441_("PRESS_INCOMPLETE_DOMAIN")
				&& !pd.m_128441_("Stored_Brain_Amp") && !pd.m_128441_("Stored_Brain_Dur"))
			return;

		// Domain use means the remainder of skill by CURSE_TECHNIQUE_PERCENTAGE equals the domain
		// expansion id; a missing skill reads as 0.0.
		final boolean usedDomain = pd.m_128459_("skill") % JjcdModConstants.CURSE_TECHNIQUE_PERCENTAGE == JjcdModConstants.DOMAIN_EXPANSION_SKILL_ID;
		final boolean lastUsedDomain = pd.m_128471_("lastUsedDomain");

		MobEffectInstance brainDamage = entity.m_21124_(JujutsucraftModMobEffects.BRAIN_DAMAGE.get());
		// While brain damage exceeds 3600 ticks, nothing is stashed, restored or recorded in
		// lastUsedDomain. A switch is therefore still detected on a later tick at or below 3600.
		if (brainDamage == null || brainDamage.m_19557_() <= 3600) {
			if (usedDomain != lastUsedDomain) {
				if (usedDomain) {
					// This is set before the removal so the Remove handler, which fires during
					// that removal, does not promote incomplete back to complete.
					pd.m_128379_("Temp_RemovingForDomain", true);

					if (brainDamage != null) {
						if (pd.m_128471_("PRESS_COMPLETE_DOMAIN")) {
							pd.m_128379_("PRESS_COMPLETE_DOMAIN", false);
							pd.m_128379_("PRESS_INCOMPLETE_DOMAIN", true);
						}
						// For example, amplifier 2 with 1200 ticks left is stored as 2.0 and
						// 1200.0, then rebuilt as 1200 ticks at amplifier 2 on exit.
						pd.m_128347_("Stored_Brain_Amp", brainDamage.m_19564_());
						pd.m_128347_("Stored_Brain_Dur", brainDamage.m_19557_());
						entity.m_21195_(JujutsucraftModMobEffects.BRAIN_DAMAGE.get());
					} else {
						// A zero duration means nothing is re-applied on exit.
						pd.m_128347_("Stored_Brain_Amp", 0.0D);
						pd.m_128347_("Stored_Brain_Dur", 0.0D);
						pd.m_128379_("PRESS_COMPLETE_DOMAIN", true);
					}
				} else {
					pd.m_128473_("Temp_RemovingForDomain");

					final double amp = pd.m_128459_("Stored_Brain_Amp");
					final double dur = pd.m_128459_("Stored_Brain_Dur");

					if (dur > 0.0D) {
						entity.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.BRAIN_DAMAGE.get(),
								(int) Math.round(dur),
								(int) amp,
								false,
								false));
					}

					pd.m_128473_("Stored_Brain_Amp");
					pd.m_128473_("Stored_Brain_Dur");
				}

				pd.m_128379_("lastUsedDomain", usedDomain);
			}
		}
	}

	@SubscribeEvent
	public static void onEffectRemove(MobEffectEvent.Remove event) {
		LivingEntity entity = event.getEntity();

		if (entity != null && event.getEffect() == JujutsucraftModMobEffects.BRAIN_DAMAGE.get()) {
			// A removal made by the tick handler carries the temp flag and is ignored here.
			if (!entity.getPersistentData().m_128471_("Temp_RemovingForDomain")) {
				if (entity.getPersistentData().m_128471_("PRESS_INCOMPLETE_DOMAIN")) {
					entity.getPersistentData().m_128379_("PRESS_INCOMPLETE_DOMAIN", false);
					entity.getPersistentData().m_128379_("PRESS_COMPLETE_DOMAIN", true);

				}
			}
		}
	}

	@SubscribeEvent
	public static void onEffectExpired(MobEffectEvent.Expired event) {
		LivingEntity entity = event.getEntity();

		// Brain damage that runs out by itself fires this event, not Remove, and promotes the same way.
		if (entity != null && event.getEffectInstance().m_19544_() == JujutsucraftModMobEffects.BRAIN_DAMAGE.get()
				&& !entity.getPersistentData().m_128471_("Temp_RemovingForDomain")
				&& entity.getPersistentData().m_128471_("PRESS_INCOMPLETE_DOMAIN")) {
			entity.getPersistentData().m_128379_("PRESS_INCOMPLETE_DOMAIN", false);
			entity.getPersistentData().m_128379_("PRESS_COMPLETE_DOMAIN", true);
		}
	}

	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		Entity entity = event.getEntity();
		if (entity instanceof LivingEntity living) {
			// The temp flag is dropped on join so a stale value saved mid-domain cannot block
			// later promotions.
			living.getPersistentData().m_128473_("Temp_RemovingForDomain");
			if (living.getPersistentData().m_128471_("PRESS_INCOMPLETE_DOMAIN")
					&& !living.m_21023_(JujutsucraftModMobEffects.BRAIN_DAMAGE.get())) {

				living.getPersistentData().m_128379_("PRESS_INCOMPLETE_DOMAIN", false);
				living.getPersistentData().m_128379_("PRESS_COMPLETE_DOMAIN", true);
			}
		}
	}
}
