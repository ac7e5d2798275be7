// Stand-in for Minecraft's ShaderInstance: GL is not rebuilt, so it is only a handle.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
