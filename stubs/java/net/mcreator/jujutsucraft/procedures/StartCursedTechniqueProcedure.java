// Stand-in for Jujutsu Craft's technique start: the entity's "skill" follows the selection.
package net.mcreator.jujutsucraft.procedures;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Sets the persistent skill value to the selected technique; the world and position are ignored.
 */
public class StartCursedTechniqueProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        entity.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(vars -> entity.getPersistentData().m_128347_("skill", vars.PlayerSelectCurseTechnique));
    }
}
