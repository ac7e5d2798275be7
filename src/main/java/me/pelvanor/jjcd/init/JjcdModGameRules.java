/*
 * Declares three boolean game rules as static keys: cameraAnimation and doShaderedModSupport in
 * MISC with a default of false, and doJujutsuEntitySpawn in SPAWNING with a default of true.
 */
package me.pelvanor.jjcd.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JjcdModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> CAMERA_ANIMATION = GameRules.m_46189_("cameraAnimation", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
    public static final GameRules.Key<GameRules.BooleanValue> DO_JUJUTSU_ENTITY_SPAWN = GameRules.m_46189_("doJujutsuEntitySpawn", GameRules.Category.SPAWNING, GameRules.BooleanValue.m_46250_(true));
    public static final GameRules.Key<GameRules.BooleanValue> DO_SHADERED_MOD_SUPPORT = GameRules.m_46189_("doShaderedModSupport", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
}
