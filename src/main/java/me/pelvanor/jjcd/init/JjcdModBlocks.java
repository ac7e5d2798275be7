/*
 * Deferred register for the two domain blocks in the jjcd namespace, each built by its class's
 * no-argument constructor; the same registry names are reused by JjcdModBlockEntities and
 * JjcdModItems.
 */
package me.pelvanor.jjcd.init;

import me.pelvanor.jjcd.block.MalevolentShrineBlock;
import me.pelvanor.jjcd.block.UnlimitedVoidBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JjcdModBlocks {
    public static final DeferredRegister<Block> REGISTER = DeferredRegister.create(ForgeRegistries.BLOCKS, "jjcd");
    public static final RegistryObject<Block> UNLIMITED_VOID_BLOCK = REGISTER.register("unlimited_void_block", UnlimitedVoidBlock::new);
    public static final RegistryObject<Block> MALEVOLENT_SHRINE_BLOCK = REGISTER.register("malevolent_shrine_block", MalevolentShrineBlock::new);
}
