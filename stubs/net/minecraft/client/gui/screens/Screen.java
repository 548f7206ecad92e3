// Host stand-in (Minecraft 1.20.1): a screen with widgets; a click goes to the widget under the mouse,
// which then gets the release.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Font f_96547_ = new Font();
    public final Component title;
    public int width;
    public int height;
    public final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void tick() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.m_87963_(graphics, mouseX, mouseY, partialTick));
    }

    /**
     * Empty here; Minecraft darkens the world or draws a dirt backdrop.
     */
    public void m_280273_(GuiGraphics graphics) {
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                focused = widget;
                // Any mouse button presses the widget here; Minecraft's widgets accept only the
                // left one by default.
                widget.m_5716_(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (focused != null && button == 0) {
            focused.m_7691_(mouseX, mouseY);
            return true;
        }
        return false;
    }
}
