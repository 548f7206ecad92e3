// Host stand-in (Minecraft 1.20.1): a menu of slots and data. A server menu copies its slot items and data
// to the client's copy (remote) in broadcastChanges.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    public final MenuType<?> menuType;
    private final List<ContainerData> data = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;
    @Nullable
    public AbstractContainerMenu remote;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData added) {
        data.add(added);
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public boolean m_6366_(Player player, int id) {
        return false;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /** PICKUP takes a slot's stack into the carried stack, or puts the carried stack into an empty slot that
     *  takes it; QUICK_MOVE shift-clicks. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            m_7648_(player, slotId);
        } else if (carried.m_41619_()) {
            carried = slot.m_6657_() ? slot.remove(slot.m_7993_().getCount()) : ItemStack.f_41583_;
        } else if (!slot.m_6657_() && slot.m_5857_(carried)) {
            slot.set(carried.split(Math.min(carried.getCount(), slot.m_6641_())));
        }
    }

    /** Moves as much of the stack as fits into the first empty slot in from..to (exclusive) that takes it. */
    protected boolean m_38903_(ItemStack stack, int from, int to, boolean reverse) {
        for (int i = 0; i < to - from; i++) {
            Slot slot = f_38839_.get(reverse ? to - 1 - i : from + i);
            if (!stack.m_41619_() && !slot.m_6657_() && slot.m_5857_(stack)) {
                slot.set(stack.split(Math.min(slot.m_6641_(), stack.getMaxStackSize())));
                return true;
            }
        }
        return false;
    }

    public void broadcastChanges() {
        if (remote == null) {
            return;
        }
        for (int i = 0; i < f_38839_.size(); i++) {
            remote.f_38839_.get(i).set(f_38839_.get(i).m_7993_().m_41777_());
        }
        for (int i = 0; i < data.size(); i++) {
            for (int index = 0; index < data.get(i).m_6499_(); index++) {
                remote.data.get(i).m_8050_(index, data.get(i).m_6413_(index));
            }
        }
    }
}
