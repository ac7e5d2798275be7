// Stand-in for Shadered's SkyblockBatchData: the blocks queued for a sky pass this frame.
package com.noodlegamer76.shadered.client.util.skyblock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

import org.joml.Matrix4f;

public class SkyblockBatchData {
    public record Entry(SkyblockPass pass, BlockPos pos, Matrix4f pose, boolean invert, float alpha) {
    }

    public final List<Entry> entries = new ArrayList<>();

    public void add(SkyblockPass pass, BlockPos pos, Matrix4f pose, boolean invert, float alpha) {
        entries.add(new Entry(pass, pos, new Matrix4f(pose), invert, alpha));
    }
}
