/*
 * Client-only mod-bus listener for renderer registration. It binds each domain block entity type
 * to its renderer constructor and then calls DomainModBlockRenderer.setup, so the skybox passes
 * are added in that same event.
 */
package me.pelvanor.jjcd.init;

import me.pelvanor.jjcd.client.renderer.DomainModBlockRenderer;
import me.pelvanor.jjcd.client.renderer.MalevolentShrineBlockRenderer;
import me.pelvanor.jjcd.client.renderer.UnlimitedVoidBlockRenderer;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jjcd", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class JjcdModEntityRenderers {
    @SubscribeEvent
    public static void entityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The raw BlockEntityType cast drops the wildcard type so that the typed renderer
        // constructor is accepted.
        event.registerBlockEntityRenderer((BlockEntityType)JjcdModBlockEntities.UNLIMITED_VOID_BLOCK.get(), UnlimitedVoidBlockRenderer::new);
        event.registerBlockEntityRenderer((BlockEntityType)JjcdModBlockEntities.MALEVOLENT_SHRINE_BLOCK.get(), MalevolentShrineBlockRenderer::new);
        DomainModBlockRenderer.setup();
    }
}
