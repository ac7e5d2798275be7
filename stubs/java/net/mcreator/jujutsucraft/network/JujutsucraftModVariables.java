// Stand-in for Jujutsu Craft's variables: the player capability (the fields jjcd reads, and the
// technique it holds) and the map-wide domain radius. Syncing copies the values to this machine's
// client, where Jujutsu Craft sends them over its own channel.
package net.mcreator.jujutsucraft.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Players get a capability lazily holding one PlayerVariables. Syncing copies the three fields
 * onto the client player only when that player is a different object with the same UUID.
 * MapVariables keeps one instance per m_5776_ value; when m_5776_ is false, syncData copies the
 * radius into the instance for the client level's side.
 */
public class JujutsucraftModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
    });

    @Mod.EventBusSubscriber
    public static class PlayerVariablesProvider implements ICapabilityProvider {
        private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PlayerVariables::new);

        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            if (event.getObject() instanceof Player)
                event.addCapability(new ResourceLocation("jujutsucraft", "player_variables"), new PlayerVariablesProvider());
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
        }
    }

    public static class PlayerVariables {
        public boolean FlagSixEyes = false;
        public double PlayerSelectCurseTechnique = 0;
        public double PlayerCurseTechnique = 0;

        public void syncPlayerVariables(Entity entity) {
            var client = Minecraft.m_91087_().f_91074_;
            if (client == null || client == entity || !client.m_20148_().equals(entity.m_20148_()))
                return;
            client.getCapability(PLAYER_VARIABLES_CAPABILITY).ifPresent(copy -> {
                copy.FlagSixEyes = FlagSixEyes;
                copy.PlayerSelectCurseTechnique = PlayerSelectCurseTechnique;
                copy.PlayerCurseTechnique = PlayerCurseTechnique;
            });
        }
    }

    public static class MapVariables {
        private static final Map<Boolean, MapVariables> BY_SIDE = new HashMap<>();
        public double DomainExpansionRadius = 22;

        public static MapVariables get(LevelAccessor world) {
            return BY_SIDE.computeIfAbsent(world.m_5776_(), side -> new MapVariables());
        }

        public void syncData(LevelAccessor world) {
            if (!world.m_5776_())
                get(Minecraft.m_91087_().f_91073_ != null ? Minecraft.m_91087_().f_91073_ : world).DomainExpansionRadius = DomainExpansionRadius;
        }
    }
}
