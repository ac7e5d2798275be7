/*
 * Sets the PRESS_RE persistent flag when a server player passes checks on all four jujutsucraft
 * entries: fame_special, sorcerer_grade_special, reverse_cursed_technique_2 and
 * anti_open_barrier_type_domain. Any other player gets a translated refusal message.
 */
package me.pelvanor.jjcd.procedures.key;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class KeyRecoverUnstableAnXiaAnJianShiProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
        // The conditions are joined with &&, so evaluation stops at the first entry that fails,
        // and a non-server player never reaches the lookups.
        if (entity instanceof ServerPlayer _plCapServerPlayer
                && _plCapServerPlayer.m_9236_() instanceof ServerLevel
                && _plCapServerPlayer.m_8960_().m_135996_(_plCapServerPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:fame_special"))).m_8193_()
                && _plCapServerPlayer.m_8960_().m_135996_(_plCapServerPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:sorcerer_grade_special"))).m_8193_()
                && _plCapServerPlayer.m_8960_().m_135996_(_plCapServerPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:reverse_cursed_technique_2"))).m_8193_()
                && _plCapServerPlayer.m_8960_().m_135996_(_plCapServerPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("jujutsucraft:anti_open_barrier_type_domain"))).m_8193_()) {
            // Only the flag is set here, so repeated presses leave it true.
            entity.getPersistentData().m_128379_("PRESS_RE", true);
        } else if (entity instanceof Player player) {
            // The message is skipped when the level flag is true.
            if (!player.m_9236_().m_5776_()) {
                player.m_5661_(Component.m_237113_("" + Component.m_237115_("key.jjcd.key_recover_unstable.message_false").getString()), false);
            }
        }
    }
}
