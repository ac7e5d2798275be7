// Stand-in for Minecraft's Level: its entities, blocks and block entities, game rules, and
// EntityJoinLevelEvent when an entity is added. A block position counts as loaded inside the
// world's height and 30 000 000-block border.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    private final GameRules gameRules = new GameRules();
    private final LevelData levelData = () -> gameRules;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    @Override
    public LevelData m_6106_() {
        return levelData;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public boolean m_46805_(BlockPos pos) {
        return pos.m_123342_() >= -64 && pos.m_123342_() < 320 && Math.abs(pos.m_123341_()) < 30_000_000
                && Math.abs(pos.m_123343_()) < 30_000_000;
    }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
            return false;
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Player m_46003_(UUID uuid) {
        for (Entity entity : entities)
            if (entity instanceof Player player && player.m_20148_().equals(uuid))
                return player;
        return null;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        // The state itself is not stored, only any block entity it makes, and the result is always
        // true; Minecraft returns false when nothing changed.
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null)
                blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public List<BlockEntity> getBlockEntities() {
        return new ArrayList<>(blockEntities.values());
    }
}
