/*
 * Holds the two skybox render passes for the domain blocks, one per texture location. Each pass
 * gets its own SkyblockBatchData collector and a fresh SkyboxTranslation, and both share one
 * rotation speed vector. The static block builds the passes when the class loads. setup then adds
 * both to the shared ComplexPassRenderer at the AFTER_BLOCK_ENTITIES stage, while the block entity
 * renderers add entries to the two collectors.
 */
package me.pelvanor.jjcd.client.renderer;

import com.noodlegamer76.shadered.client.renderer.ComplexPassRenderer;
import com.noodlegamer76.shadered.client.renderer.complexpasses.SkyblockRenderPass;
import com.noodlegamer76.shadered.client.util.RenderStage;
import com.noodlegamer76.shadered.client.util.skyblock.SkyblockBatchData;
import com.noodlegamer76.shadered.client.util.skyblock.SkyboxTranslation;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class DomainModBlockRenderer {
    public static final ResourceLocation UNLIMITED_VOID = new ResourceLocation("jjcd", "textures/environment/unlimitedvoid");
    public static final ResourceLocation MALEVOLENT_SHRINE = new ResourceLocation("jjcd", "textures/environment/malevolentshrine");

    /**
     * Each collector is handed to exactly one pass in the static block;
     * MalevolentShrineBlockRenderer and UnlimitedVoidBlockRenderer add their entries to these
     * fields.
     */
    public static SkyblockBatchData unlimitedVoidData = new SkyblockBatchData();
    public static SkyblockBatchData malevolentShrineData = new SkyblockBatchData();

    public static SkyblockRenderPass unlimitedVoidPass;
    public static SkyblockRenderPass malevolentShrinePass;

    /**
     * Both passes receive this one mutable vector object, so changing its components affects both;
     * it starts at 0.007, 0.01 and 0.004 on x, y and z.
     */
    public static Vector3f skyboxRotationSpeed = new Vector3f(0.007F, 0.01F, 0.004F);

    static {
        DomainModBlockRenderer.malevolentShrinePass = new SkyblockRenderPass(
                MALEVOLENT_SHRINE,
                DomainModBlockRenderer.malevolentShrineData,
                new SkyboxTranslation(),
                DomainModBlockRenderer.skyboxRotationSpeed,
                GameRenderer::m_172820_
        );
        DomainModBlockRenderer.unlimitedVoidPass = new SkyblockRenderPass(
                UNLIMITED_VOID,
                DomainModBlockRenderer.unlimitedVoidData,
                new SkyboxTranslation(),
                DomainModBlockRenderer.skyboxRotationSpeed,
                GameRenderer::m_172820_
        );
    }

    /**
     * Every call adds both passes again, with unlimitedVoidPass first; it is called from the
     * renderer registration handler in JjcdModEntityRenderers.
     */
    public static void setup() {
        ComplexPassRenderer renderer = ComplexPassRenderer.getInstance();
        renderer.add(RenderStage.AFTER_BLOCK_ENTITIES, DomainModBlockRenderer.unlimitedVoidPass);
        renderer.add(RenderStage.AFTER_BLOCK_ENTITIES, DomainModBlockRenderer.malevolentShrinePass);
    }
}
