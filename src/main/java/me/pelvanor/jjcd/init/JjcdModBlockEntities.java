/*
 * Registers block entity types in the jjcd namespace through a deferred register, one for each of
 * the two domain blocks. Each type is built for the block with the same registry name in
 * JjcdModBlocks, using that block entity class's constructor.
 */
package me.pelvanor.jjcd.init;

import me.pelvanor.jjcd.block.entity.MalevolentShrineBlockEntity;
import me.pelvanor.jjcd.block.entity.UnlimitedVoidBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JjcdModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "jjcd");
    public static final RegistryObject<BlockEntityType<?>> UNLIMITED_VOID_BLOCK = JjcdModBlockEntities.register("unlimited_void_block", JjcdModBlocks.UNLIMITED_VOID_BLOCK, UnlimitedVoidBlockEntity::new);
    public static final RegistryObject<BlockEntityType<?>> MALEVOLENT_SHRINE_BLOCK = JjcdModBlockEntities.register("malevolent_shrine_block", JjcdModBlocks.MALEVOLENT_SHRINE_BLOCK, MalevolentShrineBlockEntity::new);

    private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
        // Because block.get() runs inside the supplier, the block is resolved only when this
        // register fires rather than when the class loads. The builder result is passed null
        // through m_58966_.
        return REGISTER.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
    }
}
