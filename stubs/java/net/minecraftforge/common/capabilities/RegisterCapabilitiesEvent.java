// Stand-in for Forge's RegisterCapabilitiesEvent: CapabilityManager hands out a capability for
// any type here, so registering needs to record nothing.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public <T> void register(Class<T> type) {
    }
}
