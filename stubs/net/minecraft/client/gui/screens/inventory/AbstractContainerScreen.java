// Host stand-in (Minecraft 1.20.1): a screen over a menu, centred in init; render draws the background,
// the widgets, finds the hovered slot and draws the labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private final T menu;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    @Nullable
    protected Slot f_97734_;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    @Override
    public void tick() {
        // Runs on every tick here; Minecraft closes the menu instead when the player is dead or
        // removed.
        m_181908_();
    }

    protected void m_181908_() {
    }

    public T m_6262_() {
        return menu;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        f_97734_ = null;
        for (Slot slot : menu.f_38839_) {
            // Inactive slots count as hovered here, unlike Minecraft.
            if (m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY)) {
                f_97734_ = slot;
            }
        }
        m_280003_(graphics, mouseX, mouseY);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97734_ != null && f_97734_.m_6657_() && menu.m_142621_().m_41619_()) {
            graphics.m_280557_(f_96547_, f_97734_.m_7993_().m_41786_(), mouseX, mouseY);
        }
    }

    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        double relativeX = mouseX - f_97735_;
        double relativeY = mouseY - f_97736_;
        // No margin here; Minecraft widens the area by one pixel on each side.
        return relativeX >= x && relativeX < x + width && relativeY >= y && relativeY < y + height;
    }
}
