// Stand-in for Minecraft's AbstractPackResources.
package net.minecraft.server.packs;

public abstract class AbstractPackResources implements PackResources {
    private final String name;

    protected AbstractPackResources(String name, boolean isBuiltin) {
        // isBuiltin is dropped; Minecraft keeps it.
        this.name = name;
    }

    @Override
    public String m_5542_() {
        return name;
    }
}
