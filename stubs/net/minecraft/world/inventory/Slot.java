// Host stand-in (Minecraft 1.20.1): one slot of a menu over a container slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public int m_6641_() {
        return container.m_6893_();
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public ItemStack m_7993_() {
        return container.m_8020_(slot);
    }

    public void set(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_269060_(ItemStack stack) {
        set(stack);
    }

    public ItemStack remove(int amount) {
        return container.m_7407_(slot, amount);
    }

    public void m_6654_() {
        container.m_6596_();
    }
}
