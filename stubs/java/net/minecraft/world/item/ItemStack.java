// Stand-in for Minecraft's ItemStack: only the empty stack.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack();
}
