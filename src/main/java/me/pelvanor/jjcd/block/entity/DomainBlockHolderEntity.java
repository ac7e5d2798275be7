package me.pelvanor.jjcd.block.entity;

import com.noodlegamer76.shadered.client.util.skyblock.SkyblockPass;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base of the domain block entities. The renderers queue each one under the pass it returns.
 */
public class DomainBlockHolderEntity extends BlockEntity {
    public DomainBlockHolderEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public SkyblockPass getPass() {
        return SkyblockPass.NORMAL;
    }
}
