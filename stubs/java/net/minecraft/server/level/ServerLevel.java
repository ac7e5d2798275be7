// Stand-in for Minecraft's ServerLevel, with the two spawn steps that Forge hooks: the potential
// spawns of a natural spawn, and finalizing a mob's spawn before it is added.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.level.LevelEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public boolean m_5776_() {
        return false;
    }

    /** The spawner entries a natural spawn at pos may pick from, after PotentialSpawns. */
    public List<MobSpawnSettings.SpawnerData> potentialSpawns(BlockPos pos, List<MobSpawnSettings.SpawnerData> candidates) {
        LevelEvent.PotentialSpawns event = new LevelEvent.PotentialSpawns(this, pos, candidates);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getSpawnerDataList();
    }

    /** Spawns a mob the way the given spawn type does: FinalizeSpawn first, then the mob joins. */
    public boolean spawnMob(Mob mob, MobSpawnType spawnType) {
        MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, this, spawnType);
        MinecraftForge.EVENT_BUS.post(event);
        return !event.isSpawnCancelled() && m_7967_(mob);
    }
}
