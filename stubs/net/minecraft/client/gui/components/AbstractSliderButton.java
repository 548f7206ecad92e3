// Host stand-in (Minecraft 1.20.1): a slider holding a value from 0 to 1. A click sets it from the mouse's
// place along the slider; the left and right arrow keys (263, 262) step it by one pixel's worth.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    public static final int KEY_RIGHT = 262;
    public static final int KEY_LEFT = 263;

    protected double f_93577_;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();

    private void setValue(double value) {
        double old = f_93577_;
        f_93577_ = Math.max(0.0, Math.min(1.0, value));
        if (old != f_93577_) {
            m_5697_();
        }
        m_5695_();
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        setValue((mouseX - m_252754_()) / width);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode != KEY_LEFT && keyCode != KEY_RIGHT) {
            return false;
        }
        setValue(f_93577_ + (keyCode == KEY_LEFT ? -1.0 : 1.0) / width);
        return true;
    }
}
