// Stand-in for Shadered's sky pass: no GL; a render takes the queued blocks as drawn and empties
// the batch for the next frame.
package com.noodlegamer76.shadered.client.renderer.complexpasses;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.noodlegamer76.shadered.client.util.skyblock.SkyblockBatchData;
import com.noodlegamer76.shadered.client.util.skyblock.SkyboxTranslation;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class SkyblockRenderPass {
    private final ResourceLocation texture;
    private final SkyblockBatchData data;
    public List<SkyblockBatchData.Entry> lastDrawn = List.of();

    public SkyblockRenderPass(ResourceLocation texture, SkyblockBatchData data, SkyboxTranslation translation,
            Vector3f rotationSpeed, Supplier<ShaderInstance> shader) {
        this.texture = texture;
        this.data = data;
    }

    public void render() {
        lastDrawn = new ArrayList<>(data.entries);
        data.entries.clear();
    }

    public ResourceLocation texture() {
        return texture;
    }
}
