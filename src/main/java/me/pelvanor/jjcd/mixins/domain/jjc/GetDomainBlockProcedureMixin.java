/*
 * Runs after the jujutsucraft procedure has chosen an entity's domain blocks. If the world reports
 * shader support, domain numbers 1 and 2 get this mod's own block ids for the inside and floor
 * entries. Other numbers, or no shader support, leave the original choice. Injecting at RETURN
 * means these writes replace whatever the procedure stored.
 */
package me.pelvanor.jjcd.mixins.domain.jjc;

import me.pelvanor.jjcd.api.JjcdApi;

import net.mcreator.jujutsucraft.procedures.GetDomainBlockProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GetDomainBlockProcedure.class, priority = 900)
public class GetDomainBlockProcedureMixin {

    @Inject(method = "execute(Lnet/minecraft/world/entity/Entity;)V", at = @At("RETURN"), remap = false)
    private static void onExecute(Entity entity, CallbackInfo ci) {
        if (entity == null) {
            return;
        }
        LevelAccessor world = entity.m_9236_();
        CompoundTag data = entity.getPersistentData();
        // select wins; skill_domain is read only when select is not above zero, which includes
        // NaN.
        double domainNum = data.m_128459_("select");
        if (!(domainNum > 0)) {
            domainNum = data.m_128459_("skill_domain");
        }
        boolean shaderedSupport = JjcdApi.shaderSupport(world);
        // The cast truncates, so 1.9 selects case 1, 2.5 selects case 2, and 0.7 falls to default.
        switch ((int) domainNum) {
            case 1:
                if (shaderedSupport) {
                    // The inside and the floor both use the same block id.
                    data.m_128359_("domain_inside", "jjcd:malevolent_shrine_block");
                    data.m_128359_("domain_floor", "jjcd:malevolent_shrine_block");
                }
                break;
            case 2:
                if (shaderedSupport) {
                    data.m_128359_("domain_inside", "jjcd:unlimited_void_block");
                    data.m_128359_("domain_floor", "jjcd:unlimited_void_block");
                }
                break;
            default:
                break;
        }
    }
}
