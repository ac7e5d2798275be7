// Stand-in for Jujutsu Craft's domain block choice: writes its own block ids (mixin target).
package net.mcreator.jujutsucraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.MixinRunner;

/**
 * Between HEAD and RETURN mixin hooks, a non-null entity gets fixed domain_inside and domain_floor
 * block ids.
 */
public class GetDomainBlockProcedure {
    private static final String METHOD = "execute(Lnet/minecraft/world/entity/Entity;)V";

    public static void execute(Entity entity) {
        MixinRunner.run(GetDomainBlockProcedure.class, METHOD, "HEAD", entity);
        if (entity != null) {
            entity.getPersistentData().m_128359_("domain_inside", "jujutsucraft:jujutsu_barrier");
            entity.getPersistentData().m_128359_("domain_floor", "jujutsucraft:domain_floor");
        }
        MixinRunner.run(GetDomainBlockProcedure.class, METHOD, "RETURN", entity);
    }
}
