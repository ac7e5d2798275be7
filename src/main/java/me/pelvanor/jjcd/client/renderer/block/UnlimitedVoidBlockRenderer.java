/*
 * Draws nothing itself: each render call adds the void entity's pass value, block position and
 * pose matrix to DomainModBlockRenderer.unlimitedVoidData. A second override limits the entity by
 * camera distance.
 */
package me.pelvanor.jjcd.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import me.pelvanor.jjcd.block.entity.UnlimitedVoidBlockEntity;
import me.pelvanor.jjcd.client.renderer.DomainModBlockRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.Vec3;

public class UnlimitedVoidBlockRenderer implements BlockEntityRenderer<UnlimitedVoidBlockEntity> {
    public UnlimitedVoidBlockRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(UnlimitedVoidBlockEntity unlimitedVoidBlockEntity, float tick, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        // The pose matrix is captured per call, so every entry holds this block's transform as the
        // caller set it. The light, overlay and buffer source are ignored.
        DomainModBlockRenderer.unlimitedVoidData.add(unlimitedVoidBlockEntity.getPass(), unlimitedVoidBlockEntity.m_58899_(), poseStack.m_85850_().m_252922_(), false, 1.0f);
    }

    @Override
    public boolean m_5932_(UnlimitedVoidBlockEntity unlimitedVoidBlockEntity) {
        Vec3 cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        // The result is true only while the value is under 4096 (64 * 64). A camera 63 blocks away
        // on one axis gives 3969, which passes.
        return unlimitedVoidBlockEntity.m_58899_().m_203193_(cam) < 64 * 64;
    }
}
