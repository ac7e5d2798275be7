/*
 * Per-player data of the mod: domain radius, brain damage and four flags. A capability provider
 * attaches this data to every player that is not a FakePlayer and stores it as NBT. On death or
 * dimension change the values are copied to the new player entity. On login and respawn the server
 * sends them to that player's client, and the client handler copies them into the local player's
 * capability. Every copy between instances goes through writeNBT and readNBT, so no two players
 * share field values.
 */
package me.pelvanor.jjcd.network;

import java.util.function.Supplier;

import me.pelvanor.jjcd.JjcdMod;
import me.pelvanor.jjcd.util.JjcdModConstants;
import me.pelvanor.jjcd.util.JjcdModDataKeys;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JjcdModVariables {
    /**
     * Registers the sync message on the mod's channel during common setup.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        JjcdMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
    }

    /**
     * Declares PlayerVariables as a capability type, which lets PLAYER_VARIABLES_CAPABILITY below
     * resolve.
     */
    @SubscribeEvent
    public static void init(RegisterCapabilitiesEvent event) {
        event.register(PlayerVariables.class);
    }

    /**
     * No bus is named here, so these handlers listen on Forge's main event bus, not the mod bus.
     */
    @Mod.EventBusSubscriber
    public static class EventBusVariableHandlers {
        @SubscribeEvent
        public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
            // When the player has no capability, orElse supplies a new default instance, so
            // defaults are sent rather than nothing. syncPlayerVariables only sends for a
            // ServerPlayer.
            if (!event.getEntity().m_9236_().m_5776_())
                event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
        }

        @SubscribeEvent
        public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
            if (!event.getEntity().m_9236_().m_5776_())
                event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
        }

        @SubscribeEvent
        public static void clonePlayer(PlayerEvent.Clone event) {
            // The old entity's capabilities are revived so its values can be read. Otherwise the
            // lookup could come back empty and the new player would get defaults.
            event.getOriginal().reviveCaps();
            PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
            PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
            // A round trip through a new tag copies the six values, so the old and new instances
            // do not share state.
            clone.readNBT(original.writeNBT());
            // Capabilities are invalidated again once the copy is done.
            event.getOriginal().invalidateCaps();
        }
    }

    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
    });

    @Mod.EventBusSubscriber
    private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // FakePlayers get no variables, so getPlayerDomainRadius falls back to the default
            // radius for them.
            if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
                event.addCapability(new ResourceLocation("jjcd", "player_variables"), new PlayerVariablesProvider());
        }

        private final PlayerVariables playerVariables = new PlayerVariables();
        /**
         * Every lookup through this provider yields the same PlayerVariables object held in the
         * field above.
         */
        private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // Any other capability asked of this provider gets an empty result.
            return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
        }

        @Override
        public Tag serializeNBT() {
            return playerVariables.writeNBT();
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            playerVariables.readNBT(nbt);
        }
    }

    public static class PlayerVariables {
        /**
         * A new instance starts at the default radius, zero brain damage and all four flags false.
         */
        public double playerDomainRadius = JjcdModConstants.DEFAULT_DOMAIN_RADIUS;
        public double playerBrainDamage = 0;
        public boolean flagBetterSixEyes = false;
        public boolean flagIncompleteDomain = false;
        public boolean flagNormalDomain = false;
        public boolean flagOpenDomain = false;

        public void syncPlayerVariables(Entity entity) {
            // Non-server players, such as the client's own player, send nothing.
            if (entity instanceof ServerPlayer serverPlayer)
                JjcdMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
        }

        /**
         * Writes the same six keys that readNBT reads.
         */
        public Tag writeNBT() {
            CompoundTag nbt = new CompoundTag();
            nbt.m_128347_(JjcdModDataKeys.PLAYER_DOMAIN_RADIUS, playerDomainRadius);
            nbt.m_128347_(JjcdModDataKeys.PLAYER_BRAIN_DAMAGE, playerBrainDamage);
            nbt.m_128379_(JjcdModDataKeys.FLAG_BETTER_SIX_EYES, flagBetterSixEyes);
            nbt.m_128379_(JjcdModDataKeys.FLAG_INCOMPLETE_DOMAIN, flagIncompleteDomain);
            nbt.m_128379_(JjcdModDataKeys.FLAG_NORMAL_DOMAIN, flagNormalDomain);
            nbt.m_128379_(JjcdModDataKeys.FLAG_OPEN_DOMAIN, flagOpenDomain);
            return nbt;
        }

        /**
         * All six fields are overwritten, the radius included, with whatever the tag holds. The
         * cast throws ClassCastException for any tag that is not a CompoundTag.
         */
        public void readNBT(Tag tag) {
            CompoundTag nbt = (CompoundTag) tag;
            playerDomainRadius = nbt.m_128459_(JjcdModDataKeys.PLAYER_DOMAIN_RADIUS);
            playerBrainDamage = nbt.m_128459_(JjcdModDataKeys.PLAYER_BRAIN_DAMAGE);
            flagBetterSixEyes = nbt.m_128471_(JjcdModDataKeys.FLAG_BETTER_SIX_EYES);
            flagIncompleteDomain = nbt.m_128471_(JjcdModDataKeys.FLAG_INCOMPLETE_DOMAIN);
            flagNormalDomain = nbt.m_128471_(JjcdModDataKeys.FLAG_NORMAL_DOMAIN);
            flagOpenDomain = nbt.m_128471_(JjcdModDataKeys.FLAG_OPEN_DOMAIN);
        }

        /**
         * The radius from the entity's capability, or the default radius when the entity has none.
         */
        public static double getPlayerDomainRadius(Entity entity) {
            // For an entity without the capability, such as a FakePlayer or a non-player, this
            // returns JjcdModConstants.DEFAULT_DOMAIN_RADIUS.
            return entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null).map(vars -> vars.playerDomainRadius).orElse(JjcdModConstants.DEFAULT_DOMAIN_RADIUS);
        }
    }

    public static class PlayerVariablesSyncMessage {
        private final PlayerVariables data;

        /**
         * Decoding side: a new PlayerVariables is filled from the tag carried in the packet.
         */
        public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
            this.data = new PlayerVariables();
            this.data.readNBT(buffer.m_130260_());
        }

        /**
         * Sending side: this keeps a reference to the live object, and its values are taken only
         * when buffer encodes the message.
         */
        public PlayerVariablesSyncMessage(PlayerVariables data) {
            this.data = data;
        }

        public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
            // The cast holds because writeNBT always builds a CompoundTag.
            buffer.m_130079_((CompoundTag) message.data.writeNBT());
        }

        public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> {
                // Acts only when the packet is received on the client. A copy that arrives on the
                // server is ignored.
                if (!context.getDirection().getReceptionSide().isServer()) {
                    // If the local player has no capability, the values go into a new instance
                    // that is then thrown away.
                    PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
                    variables.readNBT(message.data.writeNBT());
                }
            });
            context.setPacketHandled(true);
        }
    }
}
