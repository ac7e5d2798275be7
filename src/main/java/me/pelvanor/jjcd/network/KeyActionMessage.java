/*
 * Sends a key event from the client to the server as three ints. There the handler queues
 * pressAction with the sending player. pressAction returns early for a null player or when
 * m_46805_ is false at the player's block position. Otherwise it picks a key procedure by action
 * and type: type 0 runs the press procedures and type 1 runs the release ones. Unknown actions,
 * and types a case does not check, do nothing.
 */
package me.pelvanor.jjcd.network;

import java.util.function.Supplier;

import me.pelvanor.jjcd.JjcdMod;
import me.pelvanor.jjcd.procedures.key.KeyChangeDomainTypeOnPressProcedure;
import me.pelvanor.jjcd.procedures.key.KeyExtendDomainExpansionTimeOnPressProcedure;
import me.pelvanor.jjcd.procedures.key.KeyExtendDomainExpansionTimeOnReleaseProcedure;
import me.pelvanor.jjcd.procedures.key.KeyFastDomainExpansionOnPressProcedure;
import me.pelvanor.jjcd.procedures.key.KeyRecoverUnstableOnPressProcedure;
import me.pelvanor.jjcd.procedures.key.KeyRecoverUnstableOnReleaseProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyActionMessage {
    /**
     * Only these ints travel, so sender and receiver must agree on the values.
     */
    public static final int ACTION_FAST_DOMAIN_EXPANSION = 0;
    public static final int ACTION_EXTEND_DOMAIN_EXPANSION_TIME = 1;
    public static final int ACTION_RECOVER_UNSTABLE = 2;
    public static final int ACTION_CHANGE_DOMAIN_TYPE = 3;
    
    /**
     * Written and read in the order action, type, pressedms, so buffer and the reading constructor
     * must stay in step.
     */
    int action;
    int type;
    int pressedms;

    public KeyActionMessage(int action, int type, int pressedms) {
        this.action = action;
        this.type = type;
        this.pressedms = pressedms;
    }

    public KeyActionMessage(FriendlyByteBuf buffer) {
        this.action = buffer.readInt();
        this.type = buffer.readInt();
        this.pressedms = buffer.readInt();
    }

    public static void buffer(KeyActionMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.action);
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    public static void handler(KeyActionMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // On the server, getSender is the player who sent the packet. For a message handled on
            // a client it is null, and pressAction returns at once.
            pressAction(context.getSender(), message.action, message.type, message.pressedms);
        });
        context.setPacketHandled(true);
    }

    public static void pressAction(Player entity, int action, int type, int pressedms) {
        if (entity == null) {
            return;
        }
        Level world = entity.m_9236_();
        // Positions where m_46805_ is false end the call before any procedure runs.
        if (!world.m_46805_(entity.m_20183_())) {
            return;
        }
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        // Example: action 1 with type 1 runs the extend-time release procedure. Action 0 with type
        // 1 does nothing, because the fast expansion reacts only to type 0. Action 7 matches no
        // case.
        switch (action) {
            case KeyActionMessage.ACTION_FAST_DOMAIN_EXPANSION -> {
                if (type == 0) {
                    KeyFastDomainExpansionOnPressProcedure.execute(world, x, y, z, entity);
                }
            }
            case KeyActionMessage.ACTION_EXTEND_DOMAIN_EXPANSION_TIME -> {
                if (type == 0) {
                    KeyExtendDomainExpansionTimeOnPressProcedure.execute(entity);
                }
                if (type == 1) {
                    KeyExtendDomainExpansionTimeOnReleaseProcedure.execute(entity);
                }
            }
            case KeyActionMessage.ACTION_RECOVER_UNSTABLE -> {
                if (type == 0) {
                    KeyRecoverUnstableOnPressProcedure.execute(entity);
                }
                if (type == 1) {
                    KeyRecoverUnstableOnReleaseProcedure.execute(entity);
                }
            }
            case KeyActionMessage.ACTION_CHANGE_DOMAIN_TYPE -> {
                if (type == 0) {
                    // Unlike the fast expansion call, this procedure takes the entity first and no
                    // world.
                    KeyChangeDomainTypeOnPressProcedure.execute(entity, x, y, z);
                }
            }
        }
    }

    /**
     * Registered in common setup, so both sides share the same codec and handler.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        JjcdMod.addNetworkMessage(KeyActionMessage.class, KeyActionMessage::buffer, KeyActionMessage::new, KeyActionMessage::handler);
    }
}
