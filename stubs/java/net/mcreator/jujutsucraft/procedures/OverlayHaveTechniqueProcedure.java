// Stand-in for Jujutsu Craft's check that a player has a cursed technique.
package net.mcreator.jujutsucraft.procedures;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.world.entity.Entity;

public class OverlayHaveTechniqueProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return entity.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .map(vars -> vars.PlayerCurseTechnique != 0).orElse(false);
    }
}
