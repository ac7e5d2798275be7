// Stand-in for Minecraft's MobSpawnSettings: only SpawnerData.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
    public static class SpawnerData {
        public final EntityType<?> f_48404_;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            // Weight and counts are dropped here.
            this.f_48404_ = type;
        }
    }
}
