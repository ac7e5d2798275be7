/*
 * Block entity that hands the registered UNLIMITED_VOID_BLOCK type, its position and its state to
 * DomainBlockHolderEntity, and adds no behavior of its own.
 */
package me.pelvanor.jjcd.block.entity;

import me.pelvanor.jjcd.init.JjcdModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

// 无量空处方块实体
public class UnlimitedVoidBlockEntity extends DomainBlockHolderEntity {
    public UnlimitedVoidBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(JjcdModBlockEntities.UNLIMITED_VOID_BLOCK.get(), blockPos, blockState);
    }
}
