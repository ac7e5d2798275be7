/*
 * Network message sent by the domain type screen. It carries a button id and the block position of
 * the menu. The four ints are written and read in the same order, and the handler queues its work,
 * then passes the player and the values to handleButtonAction. Buttons 0, 1 and 2 map to SMALL,
 * NORMAL and HUGE, and each passes that size's pressDomain and messageKey to
 * DomainTypeService.execute. The message registers itself with the channel during common setup.
 */
package me.pelvanor.jjcd.network;

import java.util.function.Supplier;

import me.pelvanor.jjcd.JjcdMod;
import me.pelvanor.jjcd.api.DomainTypeAndSize;
import me.pelvanor.jjcd.procedures.domain.DomainTypeService;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DomainTypeSelectButtonMessage {
    /**
     * The declaration order matches the wire order: buttonID, x, y, z.
     */
    int buttonID, x, y, z;

    /**
     * Reads must follow the order that buffer writes in. Swapping any two would put the button id
     * or the coordinates into the wrong fields.
     */
    public DomainTypeSelectButtonMessage(FriendlyByteBuf buffer) {
        this.buttonID = buffer.readInt();
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
    }

    public DomainTypeSelectButtonMessage(int buttonID, int x, int y, int z) {
        this.buttonID = buttonID;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void buffer(DomainTypeSelectButtonMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.buttonID);
        buffer.writeInt(message.x);
        buffer.writeInt(message.y);
        buffer.writeInt(message.z);
    }

    public static void handler(DomainTypeSelectButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work is queued instead of run here, so it runs later through enqueueWork rather than
        // inside this call. The packet is marked handled straight after it is queued.
        context.enqueueWork(() -> {
            Player entity = context.getSender();
            handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
        });
        context.setPacketHandled(true);
    }

    public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
        Level world = entity.m_9236_();
        // Only act where the block is loaded, so a packet cannot make the server load chunks.
        if (!world.m_46805_(new BlockPos(x, y, z)))
            return;
        // Ids other than 0, 1 and 2 do nothing. The three checks are separate ifs, but only one of
        // them can match a given id.
        if (buttonID == 0) {
            DomainTypeService.execute(entity, DomainTypeAndSize.SMALL.pressDomain(), DomainTypeAndSize.SMALL.messageKey());
        }
        if (buttonID == 1) {
            DomainTypeService.execute(entity, DomainTypeAndSize.NORMAL.pressDomain(), DomainTypeAndSize.NORMAL.messageKey());
        }
        if (buttonID == 2) {
            DomainTypeService.execute(entity, DomainTypeAndSize.HUGE.pressDomain(), DomainTypeAndSize.HUGE.messageKey());
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        JjcdMod.addNetworkMessage(DomainTypeSelectButtonMessage.class, DomainTypeSelectButtonMessage::buffer, DomainTypeSelectButtonMessage::new, DomainTypeSelectButtonMessage::handler);
    }
}
