/*
 * A block with no model of its own that creates an UnlimitedVoidBlockEntity wherever it is placed.
 */
package me.pelvanor.jjcd.block;

import me.pelvanor.jjcd.block.entity.UnlimitedVoidBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class UnlimitedVoidBlock extends Block implements EntityBlock {
    public UnlimitedVoidBlock() {
        super(BlockBehaviour.Properties.m_284310_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new UnlimitedVoidBlockEntity(pos, state);
    }

    /**
     * No model of its own: the block's look is the sky its renderer queues.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }
}
