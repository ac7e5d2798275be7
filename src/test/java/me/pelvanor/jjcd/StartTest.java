/*
 * Starts a game and checks what loading the mod registers and binds. The mod is loaded, and each
 * domain block has a block, a block item and a block entity type under the same id. Twenty
 * cooldown effects, one menu and three particle types exist. The game rules have their defaults,
 * four jjcd key mappings exist, each block entity type has its renderer, and two passes sit at the
 * after-block-entities stage.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.noodlegamer76.shadered.client.renderer.ComplexPassRenderer;
import com.noodlegamer76.shadered.client.util.RenderStage;

import me.pelvanor.jjcd.client.renderer.MalevolentShrineBlockRenderer;
import me.pelvanor.jjcd.client.renderer.UnlimitedVoidBlockRenderer;
import me.pelvanor.jjcd.init.JjcdModBlockEntities;
import me.pelvanor.jjcd.init.JjcdModGameRules;
import me.pelvanor.jjcd.potion.CooldownMobEffect;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** What Forge registers and binds when it starts the mod. */
class StartTest {
    @Test
    void startRegistersAndBindsEverything() {
        Game game = new Game();
        assertTrue(ModList.get().isLoaded("jjcd"));
        for (String block : new String[] {"unlimited_void_block", "malevolent_shrine_block"}) {
            ResourceLocation id = new ResourceLocation("jjcd", block);
            assertNotNull(ForgeRegistries.BLOCKS.getValue(id));
            assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id));
            assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
        }
        // Ids run from cooldown_1 to cooldown_20 inclusive, and each must be a CooldownMobEffect,
        // not just any effect.
        for (int i = 1; i <= 20; i++)
            assertInstanceOf(CooldownMobEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("jjcd", "cooldown_" + i)));
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("jjcd", "domain_type_select")));
        for (String particle : new String[] {"particle_slash_domain", "particle_slash_domain_2", "particle_unlimited_void"})
            assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("jjcd", particle)));

        GameRules rules = game.server.m_129783_().m_46469_();
        // Other tests rely on these defaults: camera animation and shadered support start off, and
        // jujutsu entity spawning starts on.
        assertFalse(rules.m_46207_(JjcdModGameRules.CAMERA_ANIMATION));
        assertTrue(rules.m_46207_(JjcdModGameRules.DO_JUJUTSU_ENTITY_SPAWN));
        assertFalse(rules.m_46207_(JjcdModGameRules.DO_SHADERED_MOD_SUPPORT));

        // Only mappings under the key.jjcd. prefix are counted, so bindings added by anything else
        // do not change the result.
        assertEquals(4, game.client.f_91066_.keyMappings.stream().map(KeyMapping::m_90860_).filter(n -> n.startsWith("key.jjcd.")).count());
        assertInstanceOf(UnlimitedVoidBlockRenderer.class, BlockEntityRenderers.rendererFor(JjcdModBlockEntities.UNLIMITED_VOID_BLOCK.get()));
        assertInstanceOf(MalevolentShrineBlockRenderer.class, BlockEntityRenderers.rendererFor(JjcdModBlockEntities.MALEVOLENT_SHRINE_BLOCK.get()));
        // Every pass at this stage is counted, so a pass added from elsewhere also changes the
        // count.
        assertEquals(2, ComplexPassRenderer.getInstance().passes(RenderStage.AFTER_BLOCK_ENTITIES).size());
    }
}
