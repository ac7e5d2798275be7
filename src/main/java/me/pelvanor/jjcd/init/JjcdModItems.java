/*
 * Deferred register of block items, one for each domain block, under the same registry names used
 * in JjcdModBlocks.
 */
package me.pelvanor.jjcd.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JjcdModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "jjcd");
    public static final RegistryObject<Item> UNLIMITED_VOID_BLOCK = JjcdModItems.registerBlockItem("unlimited_void_block", JjcdModBlocks.UNLIMITED_VOID_BLOCK);
    public static final RegistryObject<Item> MALEVOLENT_SHRINE_BLOCK = JjcdModItems.registerBlockItem("malevolent_shrine_block", JjcdModBlocks.MALEVOLENT_SHRINE_BLOCK);

    private static RegistryObject<Item> registerBlockItem(String name, RegistryObject<Block> block) {
        // block.get() runs inside the supplier, so the block is looked up only when the item
        // register fires; each item gets default Item.Properties.
        return REGISTRY.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
