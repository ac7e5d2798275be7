/*
 * Checks the doJujutsuEntitySpawn game rule on a server level. While the rule is on,
 * potentialSpawns keeps both entries and a natural Toji spawn succeeds. When it is off, the Toji
 * entry is filtered out of the list and natural spawns are refused, while a spawn-egg spawn still
 * succeeds.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.pelvanor.jjcd.init.JjcdModGameRules;
import net.mcreator.jujutsucraft.init.JujutsucraftModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import org.junit.jupiter.api.Test;

/** doJujutsuEntitySpawn false removes and cancels natural spawns of tagged entities. */
class EntitySpawnTest {
    @Test
    void ruleOffBlocksOnlyNaturalTojiSpawns() {
        Game g = new Game();
        ServerLevel level = g.server.m_129783_();
        BlockPos pos = new BlockPos(0, 64, 0);
        SpawnerData toji = new SpawnerData(JujutsucraftModEntities.FUSHIGURO_TOJI, 1, 1, 1);
        // An entity type from the base game serves as a control that the rule must leave alone.
        SpawnerData other = new SpawnerData(EntityType.f_20532_, 1, 1, 1);
        // The lists are compared in order, so filtering must keep the remaining entries in their
        // original positions.
        assertEquals(List.of(toji, other), level.potentialSpawns(pos, List.of(toji, other)));
        assertTrue(level.spawnMob(JujutsucraftModEntities.FUSHIGURO_TOJI.m_20615_(level), MobSpawnType.NATURAL));
        g.rule(JjcdModGameRules.DO_JUJUTSU_ENTITY_SPAWN, false);
        assertEquals(List.of(other), level.potentialSpawns(pos, List.of(toji, other)));
        assertFalse(level.spawnMob(JujutsucraftModEntities.FUSHIGURO_TOJI.m_20615_(level), MobSpawnType.NATURAL));
        assertTrue(level.spawnMob(JujutsucraftModEntities.FUSHIGURO_TOJI.m_20615_(level), MobSpawnType.SPAWN_EGG));
    }
}
