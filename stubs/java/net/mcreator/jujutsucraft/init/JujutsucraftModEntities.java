// Stand-in for Jujutsu Craft's entity types: the one jjcd names.
package net.mcreator.jujutsucraft.init;

import net.mcreator.jujutsucraft.entity.FushiguroTojiEntity;
import net.minecraft.world.entity.EntityType;

public class JujutsucraftModEntities {
    public static final EntityType<FushiguroTojiEntity> FUSHIGURO_TOJI = new EntityType<>("jujutsucraft:fushiguro_toji", FushiguroTojiEntity::new);
}
