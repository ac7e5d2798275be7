/*
 * Block entity that hands the registered MALEVOLENT_SHRINE_BLOCK type, its position and its state
 * to DomainBlockHolderEntity, and adds no behavior of its own.
 */
package me.pelvanor.jjcd.block.entity;

import me.pelvanor.jjcd.init.JjcdModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// 伏魔御厨子方块实体
public class MalevolentShrineBlockEntity extends DomainBlockHolderEntity {
    public MalevolentShrineBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(JjcdModBlockEntities.MALEVOLENT_SHRINE_BLOCK.get(), blockPos, blockState);
    }
}
