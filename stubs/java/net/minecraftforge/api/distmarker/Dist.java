// Stand-in for Forge's Dist: only what jjcd uses.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
