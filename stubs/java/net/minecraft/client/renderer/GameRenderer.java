// Stand-in for Minecraft's GameRenderer: no pixels are drawn. A frame sets the camera at the
// player's eyes, lets Forge's ComputeCameraAngles change its angles, runs each block entity's
// renderer (when it says it should render), then Shadered's passes after block entities.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.noodlegamer76.shadered.client.renderer.ComplexPassRenderer;
import com.noodlegamer76.shadered.client.util.RenderStage;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX_SHADER = new ShaderInstance();
    private final Camera mainCamera = new Camera();

    public static ShaderInstance m_172820_() {
        return POSITION_TEX_SHADER;
    }

    public Camera m_109153_() {
        return mainCamera;
    }

    public void m_109089_(float partialTick, long finishTimeNano, PoseStack poseStack) {
        Minecraft minecraft = Minecraft.m_91087_();
        var player = minecraft.f_91074_;
        if (player == null || minecraft.f_91073_ == null)
            return;
        Vec3 eyes = player.m_20299_(partialTick);
        mainCamera.m_90584_(eyes.f_82479_, eyes.f_82480_, eyes.f_82481_);
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(this, mainCamera, partialTick,
                player.m_146908_(), player.m_146909_(), 0.0F);
        MinecraftForge.EVENT_BUS.post(angles);
        mainCamera.m_90572_(angles.getYaw(), angles.getPitch());
        Vec3 cam = mainCamera.m_90583_();
        for (BlockEntity blockEntity : minecraft.f_91073_.getBlockEntities()) {
            BlockEntityRenderer<BlockEntity> renderer = BlockEntityRenderers.rendererFor(blockEntity.m_58903_());
            if (renderer == null || !renderer.m_5932_(blockEntity))
                continue;
            poseStack.m_85836_();
            poseStack.m_85837_(blockEntity.m_58899_().m_123341_() - cam.f_82479_, blockEntity.m_58899_().m_123342_() - cam.f_82480_,
                    blockEntity.m_58899_().m_123343_() - cam.f_82481_);
            // Light is fixed at full brightness, 0xF000F0, and overlay at 0; Minecraft takes light
            // from the level and passes its no-overlay value.
            renderer.m_6922_(blockEntity, partialTick, poseStack, new MultiBufferSource() {
            }, 0xF000F0, 0);
            poseStack.m_85849_();
        }
        ComplexPassRenderer.getInstance().render(RenderStage.AFTER_BLOCK_ENTITIES);
    }
}
