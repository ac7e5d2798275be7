/*
 * Checks the shadered domain support. With the game rule on, GetDomainBlockProcedure writes the
 * mod's shrine or void block id into domain_inside and domain_floor depending on select and
 * skill_domain. With the rule off, it writes the jujutsucraft barrier and floor blocks. Shrine
 * blocks placed in the client level get MalevolentShrineBlockEntity, one frame draws only the
 * block near the camera, and each sky has all six face images.
 */
package me.pelvanor.jjcd;

import static org.junit.jupiter.api.Assertions.*;

import me.pelvanor.jjcd.block.entity.MalevolentShrineBlockEntity;
import me.pelvanor.jjcd.client.renderer.DomainModBlockRenderer;
import me.pelvanor.jjcd.init.JjcdModBlockEntities;
import me.pelvanor.jjcd.init.JjcdModGameRules;
import net.mcreator.jujutsucraft.procedures.GetDomainBlockProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Shadered domain blocks and their sky passes. */
class ShaderedSupportTest {
    static final String SHRINE = "jjcd:malevolent_shrine_block", VOID = "jjcd:unlimited_void_block";

    /**
     * Returns both chosen block ids joined by a space, so one comparison checks both keys.
     */
    static String domain(Game g, double select, double skill) {
        CompoundTag data = g.player.getPersistentData();
        data.m_128347_("select", select);
        data.m_128347_("skill_domain", skill);
        GetDomainBlockProcedure.execute(g.player);
        return data.m_128461_("domain_inside") + " " + data.m_128461_("domain_floor");
    }

    @Test
    void domainBlocksAreShaderedBlocksDrawnNearTheCamera() {
        Game g = new Game();
        g.rule(JjcdModGameRules.DO_SHADERED_MOD_SUPPORT, true);
        // select 1 with skill 0 gives the shrine, select 2 with skill 1 gives the void, and select
        // 0 with skill 1 gives the shrine again, so skill_domain alone does not choose the void.
        assertEquals(SHRINE + " " + SHRINE, domain(g, 1, 0));
        assertEquals(VOID + " " + VOID, domain(g, 2, 1));
        assertEquals(SHRINE + " " + SHRINE, domain(g, 0, 1));
        g.rule(JjcdModGameRules.DO_SHADERED_MOD_SUPPORT, false);
        assertEquals("jujutsucraft:jujutsu_barrier jujutsucraft:domain_floor", domain(g, 1, 0));

        var state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(SHRINE)).m_49966_();
        BlockPos at = g.player.m_20183_();
        // One block 3 and one 70 along x from the player; only the nearer one may be drawn.
        BlockPos near = new BlockPos(at.m_123341_() + 3, at.m_123342_(), at.m_123343_());
        BlockPos far = new BlockPos(at.m_123341_() + 70, at.m_123342_(), at.m_123343_());
        g.client.f_91073_.m_46597_(near, state);
        g.client.f_91073_.m_46597_(far, state);
        assertInstanceOf(MalevolentShrineBlockEntity.class, g.client.f_91073_.m_7702_(near));
        // The block entity type's factory must make the same class that placing the block
        // produced.
        assertInstanceOf(MalevolentShrineBlockEntity.class, JjcdModBlockEntities.MALEVOLENT_SHRINE_BLOCK.get().m_155264_(near, state));
        g.client.renderFrame(0);
        // The pass keeps what it drew in the last frame, which is read back here.
        var drawn = DomainModBlockRenderer.malevolentShrinePass.lastDrawn;
        assertEquals(1, drawn.size());
        assertEquals(near, drawn.get(0).pos());

        for (ResourceLocation sky : new ResourceLocation[] { DomainModBlockRenderer.UNLIMITED_VOID, DomainModBlockRenderer.MALEVOLENT_SHRINE })
            for (String face : new String[] { "front", "back", "left", "right", "top", "bottom" })
                assertNotNull(getClass().getResource("/assets/" + sky.m_135827_() + "/" + sky.m_135815_() + "/" + face + ".png"), sky + " " + face);
    }
}
