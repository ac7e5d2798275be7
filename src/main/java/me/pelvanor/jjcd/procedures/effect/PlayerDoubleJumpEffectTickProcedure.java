/*
 * Keeps a permanent, hidden double-jump effect on players who have a cursed technique, run by the
 * server at the end of each player tick. The highest sorcerer-grade advancement the player has
 * completed caps the amplifier. Each grounded tick raises the amplifier by one up to that cap, and
 * players without a technique lose the effect.
 */
package me.pelvanor.jjcd.procedures.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.procedures.OverlayHaveTechniqueProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerDoubleJumpEffectTickProcedure {
	// 特级 4，一级 3，二级 2，三级 1，四级 0
	private static final Map<ResourceLocation, Integer> GRADE_TO_JUMP_LEVEL = new LinkedHashMap<>();

	static {
		GRADE_TO_JUMP_LEVEL.put(new ResourceLocation("jujutsucraft:sorcerer_grade_special"), 4);
		GRADE_TO_JUMP_LEVEL.put(new ResourceLocation("jujutsucraft:sorcerer_grade_1"), 3);
		GRADE_TO_JUMP_LEVEL.put(new ResourceLocation("jujutsucraft:sorcerer_grade_2"), 2);
		GRADE_TO_JUMP_LEVEL.put(new ResourceLocation("jujutsucraft:sorcerer_grade_3"), 1);
		GRADE_TO_JUMP_LEVEL.put(new ResourceLocation("jujutsucraft:sorcerer_grade_4"), 0);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Client-side ticks are skipped so only the server changes the effect.
			if (event.player.m_9236_().m_5776_()) return;
			Player player = event.player;
			if (player == null) return;
			int maxLevel = computeMaxJumpLevel(player);
			if (OverlayHaveTechniqueProcedure.execute(player)) {
				MobEffectInstance effect = player.m_21124_(JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get());
				// A missing effect counts as amplifier 0. With cap 3, a grounded player goes to 1,
				// 2, 3 and then stays there; an amplifier already above the cap is kept.
				int currentLevel = effect != null ? effect.m_19564_() : 0;

				if (player.m_20096_()) {
					if (currentLevel < maxLevel) {
						currentLevel++;
					}
					// Duration -1 makes the effect last indefinitely, and it shows no particles.
					player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get(),
							-1, currentLevel, false, false));
				}
			} else {
				player.m_21195_(JujutsucraftModMobEffects.DOUBLE_JUMP_EFFECT.get());
			}
		}
	}

	/**
	 * Non-server players, and players with no grade advancement, get cap 0.
	 */
	private static int computeMaxJumpLevel(LivingEntity living) {
		if (living instanceof ServerPlayer player) {
			if (!(player.m_9236_() instanceof ServerLevel))
				return 0;

			for (Map.Entry<ResourceLocation, Integer> entry : GRADE_TO_JUMP_LEVEL.entrySet()) {
				if (player.m_8960_().m_135996_(player.f_8924_.m_129889_().m_136041_(entry.getKey())).m_8193_()) {
					return entry.getValue();
				}
			}
			return 0;
		}
		return 0;
	}
}
