// Stand-in for Shadered's SkyboxTranslation: no translation of its own.
package com.noodlegamer76.shadered.client.util.skyblock;

public class SkyboxTranslation {
}
