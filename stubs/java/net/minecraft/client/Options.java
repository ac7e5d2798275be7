// Stand-in for Minecraft's Options: the camera type and the registered key mappings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() {
        return cameraType;
    }

    public void m_92157_(CameraType type) {
        this.cameraType = type;
    }
}
