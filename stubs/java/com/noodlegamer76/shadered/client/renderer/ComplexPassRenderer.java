// Stand-in for Shadered's ComplexPassRenderer: the passes added at each render stage.
package com.noodlegamer76.shadered.client.renderer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.noodlegamer76.shadered.client.renderer.complexpasses.SkyblockRenderPass;
import com.noodlegamer76.shadered.client.util.RenderStage;

/**
 * One shared instance keeps each stage's passes in the order added; render runs a stage's passes
 * in turn.
 */
public class ComplexPassRenderer {
    private static final ComplexPassRenderer INSTANCE = new ComplexPassRenderer();
    private final Map<RenderStage, List<SkyblockRenderPass>> passes = new EnumMap<>(RenderStage.class);

    public static ComplexPassRenderer getInstance() {
        return INSTANCE;
    }

    public void add(RenderStage stage, SkyblockRenderPass pass) {
        passes.computeIfAbsent(stage, s -> new ArrayList<>()).add(pass);
    }

    public List<SkyblockRenderPass> passes(RenderStage stage) {
        return passes.getOrDefault(stage, List.of());
    }

    public void render(RenderStage stage) {
        for (SkyblockRenderPass pass : passes(stage))
            pass.render();
    }
}
