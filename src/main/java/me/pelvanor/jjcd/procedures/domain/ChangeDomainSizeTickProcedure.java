/*
 * On each server-side end of tick, copies a player's domain state into the jjcd player capability.
 * The domain form comes from DomainTypeDetector, given whether the Domain Expansion effect is
 * active. The radius comes from the PRESS_DOMAIN value in persistent data, mapped to a
 * DomainTypeAndSize preset.
 */
package me.pelvanor.jjcd.procedures.domain;

import me.pelvanor.jjcd.api.DomainTypeAndSize;
import me.pelvanor.jjcd.api.JjcdApi;
import me.pelvanor.jjcd.network.JjcdModVariables;
import me.pelvanor.jjcd.util.DomainTypeDetector;

import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ChangeDomainSizeTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Handling only the END phase runs the body once per tick instead of twice.
		if (event.phase != TickEvent.Phase.END)
			return;
		// Client-side ticks are skipped, so only the server writes and syncs the capability.
		if (event.player.m_9236_().m_5776_())
			return;

		Player player = event.player;

		if (player == null)
			return;

		final boolean inDomain = player.m_21023_(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get());

		final int form = DomainTypeDetector.resolveFrom(player, inDomain);
		final boolean openDomain = form == DomainTypeDetector.OPEN;
		final boolean normalDomain = form == DomainTypeDetector.CLOSED;
		final boolean incompleteDomain = form == DomainTypeDetector.INCOMPLETE;

		final double currentPressDomain = player.getPersistentData().m_128459_("PRESS_DOMAIN");
		final int radius;
		// Matching is exact on the stored double, and any value equal to neither SMALL's nor
		// NORMAL's press value falls back to HUGE.
		if (currentPressDomain == DomainTypeAndSize.SMALL.pressDomain()) {
			radius = DomainTypeAndSize.SMALL.radius();
		} else if (currentPressDomain == DomainTypeAndSize.NORMAL.pressDomain()) {
			radius = DomainTypeAndSize.NORMAL.radius();
		} else {
			radius = DomainTypeAndSize.HUGE.radius();
		}

		JjcdModVariables.PlayerVariables cap = JjcdApi.playerVars(player);

		// Syncs only when a flag or the radius actually changed, so unchanged ticks send nothing.
		// OPEN, CLOSED and INCOMPLETE each set exactly one flag, and any other form clears all three.
		boolean changed = false;
		if (cap.flagOpenDomain != openDomain) {
			changed = true;
			cap.flagOpenDomain = openDomain;
		}

		if (cap.flagNormalDomain != normalDomain) {
			changed = true;
			cap.flagNormalDomain = normalDomain;
		}

		if (cap.flagIncompleteDomain != incompleteDomain) {
			changed = true;
			cap.flagIncompleteDomain = incompleteDomain;
		}

		// The stored radius is truncated to int before comparing. For example, a stored 7.9
		// against a radius of 7 counts as unchanged.
		if ((int) cap.playerDomainRadius != radius) {
			changed = true;
			cap.playerDomainRadius = radius;
		}

		if (changed)
			cap.syncPlayerVariables(player);
	}
}
