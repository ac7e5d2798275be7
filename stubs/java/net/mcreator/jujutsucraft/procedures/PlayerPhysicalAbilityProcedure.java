// Stand-in for Jujutsu Craft's per-tick physical ability procedure (mixin target); its own work
// is not rebuilt.
package net.mcreator.jujutsucraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.MixinRunner;

/**
 * Each player tick's END phase calls execute, which just runs HEAD then RETURN mixin hooks.
 */
@Mod.EventBusSubscriber
public class PlayerPhysicalAbilityProcedure {
    private static final String METHOD = "execute(Lnet/minecraftforge/eventbus/api/Event;Lnet/minecraft/world/entity/Entity;)V";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END)
            execute(event, event.player);
    }

    public static void execute(Event event, Entity entity) {
        MixinRunner.run(PlayerPhysicalAbilityProcedure.class, METHOD, "HEAD", event, entity);
        MixinRunner.run(PlayerPhysicalAbilityProcedure.class, METHOD, "RETURN", event, entity);
    }
}
