// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/**
 * Reports m_5776_ as true.
 */
public class ClientLevel extends Level {
    @Override
    public boolean m_5776_() {
        return true;
    }
}
