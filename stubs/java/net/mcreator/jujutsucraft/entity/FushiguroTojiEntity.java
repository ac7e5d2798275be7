// Stand-in for Jujutsu Craft's Fushiguro Toji: a plain mob.
package net.mcreator.jujutsucraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FushiguroTojiEntity extends Mob {
    public FushiguroTojiEntity(EntityType<FushiguroTojiEntity> type, Level level) {
        super(type, level);
    }
}
