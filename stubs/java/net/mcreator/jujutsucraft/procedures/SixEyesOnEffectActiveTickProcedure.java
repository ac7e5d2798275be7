// Stand-in for Jujutsu Craft's Six Eyes active tick (mixin target); its own work is not rebuilt.
package net.mcreator.jujutsucraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.MixinRunner;

public class SixEyesOnEffectActiveTickProcedure {
    private static final String METHOD = "execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V";

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        MixinRunner.run(SixEyesOnEffectActiveTickProcedure.class, METHOD, "HEAD", world, x, y, z, entity);
        MixinRunner.run(SixEyesOnEffectActiveTickProcedure.class, METHOD, "RETURN", world, x, y, z, entity);
    }
}
