/*
 * Defines four client key mappings in the key.categories.jjcd category, registers them on the mod
 * bus, and turns each change between up and down into KeyActionMessage packets for the server. A
 * press sends the mapping's action with state 0 and time 0. For timed mappings, a release also
 * sends state 1 with the milliseconds the key was held. A nested listener calls m_90859_ on all
 * four mappings on each client tick while no screen is open.
 */
package me.pelvanor.jjcd.init;

import me.pelvanor.jjcd.JjcdMod;
import me.pelvanor.jjcd.network.KeyActionMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class JjcdModKeyMappings {

    /**
     * The name becomes the translation key; for example, key_change_domain_type gives
     * key.jjcd.key_change_domain_type. Each anonymous instance captures its own action and timed
     * flag.
     */
    private static KeyMapping createKeyMapping(String name, int key, int action, boolean timed) {
        return new KeyMapping("key.jjcd." + name, key, "key.categories.jjcd") {
            // Per-mapping state: the last seen down state and the wall-clock time of the last
            // timed press.
            private boolean isDownOld = false;
            private long lastPress = 0L;

            @Override
            public void m_7249_(boolean isDown) {
                super.m_7249_(isDown);

                // A packet goes out only when the state changes, so repeated calls with the same
                // isDown value send nothing.
                if (isDownOld != isDown) {
                    if (isDown) {
                        JjcdMod.PACKET_HANDLER.sendToServer(new KeyActionMessage(
                                action,
                                0,
                                0
                        ));
                        if (timed)
                            lastPress = System.currentTimeMillis();
                    } else {
                        // Non-timed mappings send nothing on release, so the server only sees
                        // their presses.
                        if (timed) {
                            // Hold time is the difference of millisecond clock values cast to int;
                            // for example, a press at 1000 and a release at 1750 send 750.
                            int dt = (int) (System.currentTimeMillis() - lastPress);
                            JjcdMod.PACKET_HANDLER.sendToServer(new KeyActionMessage(
                                    action,
                                    1,
                                    dt
                            ));
                        }
                    }
                    isDownOld = isDown;
                }
            }

        };
    }

    /**
     * Only KEY_RECOVER_UNSTABLE and KEY_EXTEND_DOMAIN_EXPANSION_TIME are timed and report a
     * duration on release; the other two report presses only.
     */
    public static final KeyMapping KEY_CHANGE_DOMAIN_TYPE = createKeyMapping("key_change_domain_type", GLFW.GLFW_KEY_B, KeyActionMessage.ACTION_CHANGE_DOMAIN_TYPE, false);
    public static final KeyMapping KEY_FAST_DOMAIN_EXPANSION = createKeyMapping("key_fast_domain_expansion", GLFW.GLFW_KEY_LEFT_ALT, KeyActionMessage.ACTION_FAST_DOMAIN_EXPANSION, false);
    public static final KeyMapping KEY_RECOVER_UNSTABLE = createKeyMapping("key_recover_unstable", GLFW.GLFW_KEY_LEFT_CONTROL, KeyActionMessage.ACTION_RECOVER_UNSTABLE, true);
    public static final KeyMapping KEY_EXTEND_DOMAIN_EXPANSION_TIME = createKeyMapping("key_extend_domain_expansion_time", GLFW.GLFW_KEY_UP, KeyActionMessage.ACTION_EXTEND_DOMAIN_EXPANSION_TIME, true);

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(KEY_CHANGE_DOMAIN_TYPE);
        event.register(KEY_FAST_DOMAIN_EXPANSION);
        event.register(KEY_RECOVER_UNSTABLE);
        event.register(KEY_EXTEND_DOMAIN_EXPANSION_TIME);
    }

    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class KeyEventListener {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // 未打开界面时消耗按键点击
            if (Minecraft.m_91087_().f_91080_ == null) {
                KEY_CHANGE_DOMAIN_TYPE.m_90859_();
                KEY_FAST_DOMAIN_EXPANSION.m_90859_();
                KEY_RECOVER_UNSTABLE.m_90859_();
                KEY_EXTEND_DOMAIN_EXPANSION_TIME.m_90859_();
            }
        }
    }
}
