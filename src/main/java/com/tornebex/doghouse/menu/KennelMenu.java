/*
 * Drives the kennel screen's slots and buttons on both sides of the connection. The server builds
 * it around a KennelBlockEntity, sharing that entity's container and ContainerData, while the
 * client builds one with an empty container of SLOT_COUNT slots, fresh data of DATA_COUNT values
 * and a null kennel. Menu slots 0..4 are the kennel slots, 5..31 the main player inventory and
 * 32..40 the hotbar, and the shift-click code relies on that order. Buttons and clicks act on the
 * kennel only when it is non-null and m_6875_ passes.
 */
package com.tornebex.doghouse.menu;

import com.tornebex.doghouse.block.KennelBlock;
import com.tornebex.doghouse.block.KennelBlockEntity;
import com.tornebex.doghouse.home.WolfHome;
import com.tornebex.doghouse.registry.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * The kennel menu: five kennel slots plus the player's own inventory.
 */
public class KennelMenu extends AbstractContainerMenu {

    // Synced data slots
    public static final int DATA_FREE = 0;
    public static final int DATA_RADIUS = 1;
    public static final int DATA_WOLF_STATUS = 2;
    /**
     * Must equal the number of data indices above, since the client constructor sizes its
     * SimpleContainerData with it.
     */
    public static final int DATA_COUNT = 3;

    // Wolf status values
    public static final int STATUS_NONE = 0;
    public static final int STATUS_ALIVE = 1;
    public static final int STATUS_DEAD = 2;
    public static final int STATUS_UNKNOWN = 3;

    // Button ids: 0 toggles free mode, 64 + radius sets the radius
    public static final int BUTTON_TOGGLE_FREE = 0;
    /**
     * Button id 64 + r selects radius r; only 4..32 is accepted, so ids 68..96. Keeping the base
     * above 0 keeps these ids apart from the toggle.
     */
    public static final int BUTTON_RADIUS_BASE = 64;

    // Screen layout (menu coordinates)
    public static final int[] KENNEL_SLOT_X = {26, 26, 130, 110, 46};
    /**
     * Indexed by kennel slot number, so both arrays need at least KennelBlockEntity.SLOT_COUNT
     * entries or the KennelSlot constructor throws.
     */
    public static final int[] KENNEL_SLOT_Y = {26, 84, 84, 84, 84};
    public static final int PLAYER_INVENTORY_Y = 114;
    public static final int HOTBAR_Y = 172;
    private static final int INVENTORY_X = 8;
    private static final int SLOT_SIZE = 18;
    private static final int PLAYER_SLOTS_START = 5; // menu slot index of first player slot
    private static final int PLAYER_SLOTS_END = 41;  // exclusive; hotbar is last 9 (32..40)

    private final ContainerData data;
    private final ContainerLevelAccess access;
    @Nullable
    private final KennelBlockEntity kennel;

    // Client-side constructor (no block entity present)
    public KennelMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        // extraData is not read; the client copy only needs a container and data of the same sizes
        // as the server's, so slot and data indices line up.
        this(containerId, playerInventory, new SimpleContainer(KennelBlockEntity.SLOT_COUNT),
                new SimpleContainerData(DATA_COUNT), ContainerLevelAccess.f_39287_, null);
    }

    // Server-side constructor
    public KennelMenu(int containerId, Inventory playerInventory, KennelBlockEntity kennel) {
        // The access is bound to the kennel's level and position, which m_6875_ later uses to
        // check the block and the player's distance.
        this(containerId, playerInventory, kennel.getContainer(), kennel.getMenuData(),
                ContainerLevelAccess.m_39289_(kennel.m_58904_(), kennel.m_58899_()), kennel);
    }

    private KennelMenu(int containerId, Inventory playerInventory, Container kennelContainer, ContainerData data,
                        ContainerLevelAccess access, @Nullable KennelBlockEntity kennel) {
        super(ModMenuTypes.KENNEL.get(), containerId);
        this.data = data;
        this.access = access;
        this.kennel = kennel;

        // Kennel slots
        for (int i = 0; i < KennelBlockEntity.SLOT_COUNT; i++) {
            // Added first so they take menu indices 0..4, which PLAYER_SLOTS_START depends on.
            this.m_38897_(new KennelSlot(kennelContainer, i));
        }

        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9..35 fill menu slots 5..31; for example row 1, col 2 is
                // inventory index 20, placed at x 44, y 132.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9,
                        INVENTORY_X + col * SLOT_SIZE, PLAYER_INVENTORY_Y + row * SLOT_SIZE));
            }
        }
        for (int col = 0; col < 9; ++col) {
            // Hotbar inventory indices 0..8 come last, as menu slots 32..40.
            this.m_38897_(new Slot(playerInventory, col, INVENTORY_X + col * SLOT_SIZE, HOTBAR_Y));
        }

        this.m_38884_(data);
    }

    private static final class KennelSlot extends Slot {
        private final int kennelSlot;

        KennelSlot(Container container, int slot) {
            super(container, slot, KENNEL_SLOT_X[slot], KENNEL_SLOT_Y[slot]);
            this.kennelSlot = slot;
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            // Placement is decided by KennelBlockEntity.canPlace for this kennel slot number.
            return KennelBlockEntity.canPlace(kennelSlot, stack);
        }

        @Override
        public int m_6641_() {
            return 1;
        }
    }

    public boolean isFree() {
        return data.m_6413_(DATA_FREE) != 0;
    }

    public int getRadius() {
        return data.m_6413_(DATA_RADIUS);
    }

    public int getWolfStatus() {
        return data.m_6413_(DATA_WOLF_STATUS);
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        // kennel is null only in the client-built menu, so buttons take effect only where the
        // block entity is present.
        if (kennel == null || !m_6875_(player)) {
            return false;
        }
        if (id == BUTTON_TOGGLE_FREE) {
            // Flips the kennel's current value instead of taking a state from the button, so
            // repeated presses alternate.
            kennel.setFree(!kennel.isFree());
            return true;
        }
        // For example, id 80 gives radius 16. Any id other than 0 and 68..96 is rejected.
        int radius = id - BUTTON_RADIUS_BASE;
        if (radius >= WolfHome.MIN_RADIUS && radius <= WolfHome.MAX_RADIUS) {
            kennel.setRadius(radius);
            return true;
        }
        return false;
    }

    /** Ignores clicks from players who can no longer use the kennel. */
    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Only a menu with a kennel is checked; when kennel is null every click goes to the
        // default handling.
        if (kennel != null && !m_6875_(player)) {
            return;
        }
        super.m_150399_(slotId, button, clickType, player);
    }

    /** Shift-click moves items between the kennel slots and the player's inventory. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        // The copy records the stack as it was before the merge below and is what a kennel-origin
        // move returns.
        ItemStack copy = stack.m_41777_();
        // A kennel slot (index below 5) sends its stack to menu slots 5..40 with the last argument
        // true; a player slot sends it to kennel slots 0..4 with false.
        boolean moved = index < PLAYER_SLOTS_START
                ? this.m_38903_(stack, PLAYER_SLOTS_START, PLAYER_SLOTS_END, true)
                : this.m_38903_(stack, 0, PLAYER_SLOTS_START, false);
        if (!moved) {
            return ItemStack.f_41583_;
        }
        // A fully moved stack leaves its slot set to the empty stack; otherwise the remainder
        // stays and m_6654_ is called on the slot.
        if (stack.m_41619_()) {
            slot.m_269060_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        // Player-origin moves return the empty stack, kennel-origin moves the pre-merge copy.
        return index < PLAYER_SLOTS_START ? copy : ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Passes only while the block at the stored position is still a kennel and m_20275_ for
        // the block's centre (x+0.5, y+0.5, z+0.5) is at most 64.0; the trailing true is the
        // default handed to m_39299_.
        return access.m_39299_((level, pos) ->
                KennelBlock.isKennel(level.m_8055_(pos))
                        && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0,
                true);
    }
}
