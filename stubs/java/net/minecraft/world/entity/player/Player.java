// Stand-in for Minecraft's Player: inventory, the open menu (null when none), and
// PlayerTickEvent before and after each tick as Forge fires it.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

@SuppressWarnings("unchecked")
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final String name;
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, String name) {
        super((EntityType<? extends LivingEntity>) EntityType.f_20532_, level);
        this.name = name;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public String getScoreboardName() {
        return name;
    }

    @Override
    public float m_20192_() {
        // Fixed at standing height here; Minecraft lowers it when the player crouches, swims or
        // sleeps.
        return 1.62F;
    }

    public abstract void m_5661_(Component message, boolean actionBar);

    public abstract void m_6915_();

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
