// Stand-in for Shadered's SkyblockPass.
package com.noodlegamer76.shadered.client.util.skyblock;

public enum SkyblockPass {
    NORMAL
}
