// Stand-in for Minecraft's Camera. setPosition is protected in Minecraft: jjcd's access
// transformer opens it, so it is public here.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private float yRot;

    public Vec3 m_90583_() {
        return position;
    }

    public void m_90584_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public void m_90572_(float yRot, float xRot) {
        this.yRot = yRot;
    }

    public float m_90590_() {
        return yRot;
    }
}
