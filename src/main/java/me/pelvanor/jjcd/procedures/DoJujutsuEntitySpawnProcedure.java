/*
 * Blocks jujutsu-tagged mobs from spawning while the jjcd game rule DO_JUJUTSU_ENTITY_SPAWN is
 * false. One handler strips tagged entries from a spot's natural spawn candidates. The other
 * cancels any tagged mob at finalization unless its spawn type is in the allowed set. Both
 * handlers share the game-rule check and the three entity-type tags.
 */
package me.pelvanor.jjcd.procedures;

import java.util.List;
import java.util.Set;

import me.pelvanor.jjcd.init.JjcdModGameRules;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jjcd", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DoJujutsuEntitySpawnProcedure {
	@SubscribeEvent
	public static void onPotentialSpawns(final LevelEvent.PotentialSpawns event) {
		if (!isSpawnBlockingEnabled(event.getLevel())) {
			return;
		}

		// Matches are collected into a separate list first, so entries are removed from the event
		// only after the stream over its list has finished.
		List<MobSpawnSettings.SpawnerData> spawnerData =
				event.getSpawnerDataList().stream()
						.filter(data -> isJujutsuEntity(data.f_48404_))
						.toList();
		spawnerData.forEach(event::removeSpawnerData);
	}

	@SubscribeEvent
	public static void onFinalizeSpawn(final MobSpawnEvent.FinalizeSpawn event) {
		if (!isSpawnBlockingEnabled(event.getLevel())) {
			return;
		}

		// Spawns that never used the candidate list still arrive here. For example, a tagged mob
		// from SPAWNER is cancelled, while one from SPAWN_EGG or COMMAND goes through.
		if (isJujutsuEntity(event.getEntity().m_6095_())
				&& !isAllowedSpawnType(event.getSpawnType())) {
			event.setSpawnCancelled(true);
		}
	}

	private static boolean isSpawnBlockingEnabled(LevelAccessor level) {
		// The check is inverted: a true rule means spawning is allowed, so blocking is on only
		// while it reads false.
		return !level.m_6106_().m_5470_().m_46207_(JjcdModGameRules.DO_JUJUTSU_ENTITY_SPAWN);
	}

	/**
	 * A type counts if it is in any one of the three tags.
	 */
	private static boolean isJujutsuEntity(EntityType<?> type) {
		return type.m_204039_(JJC)
				|| type.m_204039_(JJSK_ENTITY)
				|| type.m_204039_(JJCV_ENTITY);
	}

	private static boolean isAllowedSpawnType(MobSpawnType spawnType) {
		return ALLOWED_SPAWN_TYPES.contains(spawnType);
	}

	private static final TagKey<EntityType<?>> JJC =
			TagKey.m_203882_(Registries.f_256939_,
					new ResourceLocation("jjcd", "jjc_entity_spawn"));
	private static final TagKey<EntityType<?>> JJSK_ENTITY =
			TagKey.m_203882_(Registries.f_256939_,
					new ResourceLocation("jjcd", "jjsk_entity_spawn"));
	private static final TagKey<EntityType<?>> JJCV_ENTITY =
			TagKey.m_203882_(Registries.f_256939_,
					new ResourceLocation("jjcd", "jjcv_entity_spawn"));
	private static final Set<MobSpawnType> ALLOWED_SPAWN_TYPES =
			Set.of(
					MobSpawnType.SPAWN_EGG,
					MobSpawnType.COMMAND,
					MobSpawnType.BUCKET,
					MobSpawnType.DISPENSER,
					MobSpawnType.MOB_SUMMONED
			);
}
