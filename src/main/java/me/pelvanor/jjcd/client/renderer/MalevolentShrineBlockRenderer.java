/*
 * Block entity renderer for the shrine block that does no drawing of its own. Each render call
 * queues the entity's pass, block position and current pose matrix into
 * DomainModBlockRenderer.malevolentShrineData for the shared skybox pass to use.
 */
package me.pelvanor.jjcd.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import me.pelvanor.jjcd.block.entity.MalevolentShrineBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.Vec3;

public class MalevolentShrineBlockRenderer implements BlockEntityRenderer<MalevolentShrineBlockEntity> {
    public MalevolentShrineBlockRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(MalevolentShrineBlockEntity malevolentShrineBlockEntity, float tick, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        // One entry is added per render call, with the matrix read from the pose stack at that
        // moment; the false flag and the 1f value are fixed.
        DomainModBlockRenderer.malevolentShrineData.add(malevolentShrineBlockEntity.getPass(), malevolentShrineBlockEntity.m_58899_(), poseStack.m_85850_().m_252922_(), false, 1f);
    }

    @Override
    public boolean m_5932_(MalevolentShrineBlockEntity malevolentShrineBlockEntity) {
        Vec3 cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        // The camera position is fetched on every call, and the block is accepted only while
        // m_203193_ of that position stays below 4096.
        return malevolentShrineBlockEntity.m_58899_().m_203193_(cam) < 4096.0;
    }
}
