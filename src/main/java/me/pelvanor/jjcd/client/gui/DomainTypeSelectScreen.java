/*
 * Client screen for a DomainTypeSelectMenu that shows three image buttons, with labels from
 * ReturnDomainTypeString for the SMALL, NORMAL and HUGE message keys of DomainTypeAndSize. The
 * constructor copies the world, the x, y, z position and the player from the menu. Each click
 * sends a DomainTypeSelectButtonMessage to the server with the button id 0, 1 or 2 and that
 * position. It then runs the message's handleButtonAction on this side with the same values.
 * Buttons are stored in the guistate map shared with DomainTypeSelectMenu.
 */
package me.pelvanor.jjcd.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import me.pelvanor.jjcd.JjcdMod;
import me.pelvanor.jjcd.api.DomainTypeAndSize;
import me.pelvanor.jjcd.inventory.DomainTypeSelectMenu;
import me.pelvanor.jjcd.network.DomainTypeSelectButtonMessage;
import me.pelvanor.jjcd.procedures.domain.ReturnDomainTypeString;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

public class DomainTypeSelectScreen extends AbstractContainerScreen<DomainTypeSelectMenu> {
    /**
     * This is the same map object as DomainTypeSelectMenu.guistate, so entries put here are
     * visible through the menu class as well.
     */
    private final static HashMap<String, Object> guistate = DomainTypeSelectMenu.guistate;
    private final Level world;
    /**
     * This position is copied once from the menu and passed unchanged in every button message and
     * local handler call.
     */
    private final int x, y, z;
    private final Player entity;
    ImageButton imagebutton_small;
    ImageButton imagebutton_normal;
    ImageButton imagebutton_huge;

    public DomainTypeSelectScreen(DomainTypeSelectMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The order is m_280273_, then the superclass m_88315_, then m_280072_, all with the same
        // graphics object and mouse position.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        // The colour is set to 1, 1, 1, 1 and blending is turned on and straight off again, so
        // nothing is drawn here and blending ends up disabled.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Escape closes the container through the player, and the key is reported as handled even
        // when there is no player.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.m_6915_();
            }
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Labels sit at x -12, 60 and 132, which is 72 apart like the button offsets -3, 69 and
        // 141, so each text starts 9 units left of its button at y 97.
        guiGraphics.m_280056_(this.f_96547_, ReturnDomainTypeString.execute(DomainTypeAndSize.SMALL.messageKey()), -12, 97, -1, false);
        guiGraphics.m_280056_(this.f_96547_, ReturnDomainTypeString.execute(DomainTypeAndSize.NORMAL.messageKey()), 60, 97, -1, false);
        guiGraphics.m_280056_(this.f_96547_, ReturnDomainTypeString.execute(DomainTypeAndSize.HUGE.messageKey()), 132, 97, -1, false);
    }

    @Override
    public void m_7856_() {
        // Each call rebuilds the buttons, replacing the three fields and overwriting the guistate
        // entries under the same keys.
        super.m_7856_();

        // Ids 0, 1 and 2 go with small, normal and huge, in the same left-to-right order as the
        // labels drawn in m_280003_.
        this.imagebutton_small = this.createButton(
                "imagebutton_small",
                0,
                -3
        );
        this.imagebutton_normal = this.createButton(
                "imagebutton_normal",
                1,
                69
        );
        this.imagebutton_huge = this.createButton(
                "imagebutton_huge",
                2,
                141
        );
    }

    /**
     * The button is placed at f_97735_ plus the offset and f_97736_ plus 61, 32 by 32 in size. Its
     * texture path comes from the name; for example, imagebutton_small gives
     * jjcd:textures/screens/atlas/imagebutton_small.png. The click lambda captures buttonId along
     * with this screen's x, y, z and entity.
     */
    private ImageButton createButton(String buttonName, int buttonId, int offset) {
        ImageButton buttonInstance = new ImageButton(this.f_97735_ + offset, this.f_97736_ + 61, 32, 32, 0, 0, 32,
                new ResourceLocation("jjcd:textures/screens/atlas/" + buttonName + ".png"), 32, 64, e -> {
            // 发送按钮点击数据包到服务器
            JjcdMod.PACKET_HANDLER.sendToServer(new DomainTypeSelectButtonMessage(buttonId, x, y, z));
            // 调用本地按钮处理方法
            DomainTypeSelectButtonMessage.handleButtonAction(entity, buttonId, x, y, z);
        });

        // The key is "button:" plus the name, for example button:imagebutton_huge, and the button
        // is then handed to m_142416_.
        guistate.put("button:" + buttonName, buttonInstance);
        this.m_142416_(buttonInstance);

        return buttonInstance;
    }

    /**
     * Returns the level copied from the menu at construction.
     */
    public Level getWorld() {
        return world;
    }
}
