// Stand-in for Minecraft's GuiGraphics: no pixels; it records the text drawn and where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public record DrawnText(String text, int x, int y) {
    }

    public final List<DrawnText> drawnText = new ArrayList<>();

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawnText.add(new DrawnText(text, x, y));
        return x + font.m_92895_(text);
    }
}
