/*
 * Draws nothing itself: each render call adds the shrine entity's pass value, block position and
 * current pose matrix to the shared DomainModBlockRenderer.malevolentShrineData collection. A
 * second override limits the entity by its distance from the camera.
 */
package me.pelvanor.jjcd.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import me.pelvanor.jjcd.block.entity.MalevolentShrineBlockEntity;
import me.pelvanor.jjcd.client.renderer.DomainModBlockRenderer;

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
        // The matrix is read from poseStack at call time, so it carries whatever transform the
        // caller set up for this block. The buffer source, light and overlay arguments go unused,
        // and false and 1.0f are passed as fixed values.
        DomainModBlockRenderer.malevolentShrineData.add(malevolentShrineBlockEntity.getPass(), malevolentShrineBlockEntity.m_58899_(), poseStack.m_85850_().m_252922_(), false, 1.0f);
    }

    @Override
    public boolean m_5932_(MalevolentShrineBlockEntity malevolentShrineBlockEntity) {
        Vec3 cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        // The bound is 64 * 64 = 4096, which fits a squared distance and needs no square root. For
        // example, a camera 70 blocks away on one axis gives 4900, and the result is false.
        return malevolentShrineBlockEntity.m_58899_().m_203193_(cam) < 64 * 64;
    }
}
