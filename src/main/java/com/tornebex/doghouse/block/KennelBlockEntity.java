/*
 * Holds a kennel's five single-item slots, a roaming radius and a free flag, and keeps the bound
 * wolf's home in KennelRegistry, the block state and client copies in step with them. Slot writes
 * go through setSlot or removeSlot. These unregister the old home before a tag change and store a
 * count-one copy. Then they re-register the home for the tag slot or refresh the block state for
 * the other slots, and push an update. KennelContainer exposes the slots to menus, and menuData
 * reports free, radius and wolf status read-only.
 */
package com.tornebex.doghouse.block;

import com.tornebex.doghouse.home.KennelRegistry;
import com.tornebex.doghouse.home.WolfHome;
import com.tornebex.doghouse.item.DogTagItem;
import com.tornebex.doghouse.item.KennelRoofItem;
import com.tornebex.doghouse.menu.KennelMenu;
import com.tornebex.doghouse.registry.ModBlockEntities;
import com.tornebex.doghouse.registry.ModItems;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class KennelBlockEntity extends BlockEntity implements MenuProvider {

    public static final int SLOT_TAG = 0;
    public static final int SLOT_ROOF = 1;
    public static final int SLOT_BED = 2;
    public static final int SLOT_BODY_DYE = 3;
    public static final int SLOT_ROOF_DYE = 4;
    public static final int SLOT_COUNT = 5;

    /**
     * Indexed by slot constant, so the order must match SLOT_TAG through SLOT_ROOF_DYE, or saved
     * stacks reload into the wrong slots.
     */
    private static final String[] SLOT_KEYS = {"DogTag", "Roof", "Bed", "BodyDye", "RoofDye"};
    private static final String TAG_RADIUS = "Radius";
    private static final String TAG_FREE = "Free";

    /**
     * Each slot holds at most one item, and empty slots hold the shared empty stack.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);
    /**
     * The default is also the fallback used on load when the stored radius is missing.
     */
    private int radius = WolfHome.DEFAULT_RADIUS;
    private boolean free;

    private final Container container = new KennelContainer();
    private final ContainerData menuData = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            // wolfStatus is recomputed on each read, so every poll may scan all loaded levels.
            return switch (index) {
                case KennelMenu.DATA_FREE -> free ? 1 : 0;
                case KennelMenu.DATA_RADIUS -> radius;
                case KennelMenu.DATA_WOLF_STATUS -> wolfStatus();
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            // Read-only.
        }

        @Override
        public int m_6499_() {
            return KennelMenu.DATA_COUNT;
        }
    };

    public KennelBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.KENNEL.get(), pos, state);
    }

    /**
     * Shared by the container's placement check and by load; unknown slot indexes accept nothing.
     */
    public static boolean canPlace(int slot, ItemStack stack) {
        return switch (slot) {
            case SLOT_TAG -> stack.m_150930_(ModItems.DOG_TAG.get());
            case SLOT_ROOF -> stack.m_41720_() instanceof KennelRoofItem;
            case SLOT_BED -> stack.m_204117_(ItemTags.f_215867_);
            case SLOT_BODY_DYE, SLOT_ROOF_DYE -> stack.m_41720_() instanceof DyeItem;
            default -> false;
        };
    }

    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    public NonNullList<ItemStack> getItems() {
        return items;
    }

    public ItemStack getDogTag() {
        return items.get(SLOT_TAG);
    }

    public int getRadius() {
        return radius;
    }

    public boolean isFree() {
        return free;
    }

    public Container getContainer() {
        return container;
    }

    public ContainerData getMenuData() {
        return menuData;
    }

    // Status of the bound wolf for the screen: 0 none, 1 alive in a loaded level, 2 dead,
    // 3 not found in any loaded level.
    private int wolfStatus() {
        if (!(f_58857_ instanceof ServerLevel serverLevel)) {
            return KennelMenu.STATUS_NONE;
        }
        Optional<UUID> tagged = DogTagItem.getBoundWolf(getDogTag());
        if (tagged.isEmpty()) {
            return KennelMenu.STATUS_NONE;
        }
        // A death recorded in the registry is checked before any search, so a dead wolf is never
        // reported as unknown.
        if (KennelRegistry.get(serverLevel.m_7654_()).isDead(tagged.get())) {
            return KennelMenu.STATUS_DEAD;
        }
        // A UUID match that is not a wolf or is not alive keeps the search going and can end as
        // unknown.
        for (ServerLevel level : serverLevel.m_7654_().m_129785_()) {
            if (level.m_8791_(tagged.get()) instanceof Wolf wolf && wolf.m_6084_()) {
                return KennelMenu.STATUS_ALIVE;
            }
        }
        return KennelMenu.STATUS_UNKNOWN;
    }

    public void discardItems() {
        items.replaceAll(stack -> ItemStack.f_41583_);
    }

    public void setSlot(int slot, ItemStack stack) {
        // Ignore changes once removed, so dropped contents can't be duplicated.
        if (m_58901_()) {
            return;
        }
        // Unregister while the old tag is still in the slot, since unregisterHome finds the wolf
        // from it; slotChanged then registers the new tag's wolf.
        if (slot == SLOT_TAG) {
            unregisterHome();
        }
        if (stack.m_41619_()) {
            items.set(slot, ItemStack.f_41583_);
        } else {
            // Stores a one-item copy and leaves the caller's stack as it was, so a stack of 5 dye
            // stores 1 here.
            ItemStack copy = stack.m_41777_();
            copy.m_41764_(1);
            items.set(slot, copy);
        }
        slotChanged(slot);
    }

    /**
     * Once removed, this returns empty and leaves the contents in place for the block's drop.
     */
    public ItemStack removeSlot(int slot) {
        if (m_58901_()) {
            return ItemStack.f_41583_;
        }
        if (slot == SLOT_TAG) {
            unregisterHome();
        }
        ItemStack removed = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        slotChanged(slot);
        return removed;
    }

    private void slotChanged(int slot) {
        if (slot == SLOT_TAG) {
            registerHome();
        } else {
            refreshAppearance();
        }
        markChanged();
    }

    private void refreshAppearance() {
        // Does nothing on the client, after removal, or when the position no longer holds a
        // kennel, so a kennel state is never written over another block.
        if (!(f_58857_ instanceof ServerLevel serverLevel) || m_58901_()) {
            return;
        }
        if (!KennelBlock.isKennel(serverLevel.m_8055_(f_58858_))) {
            return;
        }
        BlockState current = m_58900_();
        // Example: a bed in the bed slot and a roof item of OAK wood, with nothing else, gives BED
        // true, BODY_PAINTED false, ROOF OAK.
        BlockState wanted = current
                .m_61124_(KennelBlock.BED, !items.get(SLOT_BED).m_41619_())
                .m_61124_(KennelBlock.BODY_PAINTED, !items.get(SLOT_BODY_DYE).m_41619_())
                .m_61124_(KennelBlock.ROOF, roofKind());
        // Block states are shared instances, so an identity check shows whether any property
        // changed and skips needless block updates.
        if (wanted != current) {
            serverLevel.m_7731_(f_58858_, wanted, 3);
        }
    }

    private KennelRoof roofKind() {
        ItemStack roof = items.get(SLOT_ROOF);
        // An empty or non-roof item gives NONE, so a roof dye alone changes nothing; otherwise
        // KennelRoof.of maps the wood and throws if no roof matches.
        if (roof.m_41619_() || !(roof.m_41720_() instanceof KennelRoofItem roofItem)) {
            return KennelRoof.NONE;
        }
        // A roof dye switches to the painted roof.
        return items.get(SLOT_ROOF_DYE).m_41619_()
                ? KennelRoof.of(roofItem.getWood())
                : KennelRoof.PAINTED;
    }

    /**
     * Acts only on a real change, so a repeated identical call writes nothing to the registry.
     */
    public void setFree(boolean newFree) {
        if (free != newFree) {
            free = newFree;
            registerHome();
            markChanged();
        }
    }

    public void setRadius(int newRadius) {
        // Clamping comes first, so a request that clamps to the current radius is a no-op.
        int clamped = WolfHome.clampRadius(newRadius);
        if (radius != clamped) {
            radius = clamped;
            registerHome();
            markChanged();
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Register the bound wolf's home here if it has none yet; never removes a home.
        if (f_58857_ instanceof ServerLevel serverLevel) {
            DogTagItem.getBoundWolf(getDogTag()).ifPresent(wolfId ->
                    KennelRegistry.get(serverLevel.m_7654_()).registerIfAbsent(wolfId, home(serverLevel)));
        }
    }

    public void onKennelRemoved() {
        unregisterHome();
    }

    /**
     * Snapshot of dimension, position, radius and free flag; registerHome rebuilds it after each
     * change.
     */
    private WolfHome home(ServerLevel serverLevel) {
        return new WolfHome(serverLevel.m_46472_(), f_58858_, radius, free);
    }

    /**
     * Overwrites any home the wolf already has, unlike registerIfAbsent in onLoad.
     */
    private void registerHome() {
        if (f_58857_ instanceof ServerLevel serverLevel) {
            DogTagItem.getBoundWolf(getDogTag()).ifPresent(wolfId ->
                    KennelRegistry.get(serverLevel.m_7654_()).setHome(wolfId, home(serverLevel)));
        }
    }

    private void unregisterHome() {
        if (f_58857_ instanceof ServerLevel serverLevel) {
            DogTagItem.getBoundWolf(getDogTag()).ifPresent(wolfId ->
                    KennelRegistry.get(serverLevel.m_7654_()).clearHome(wolfId, serverLevel.m_46472_(), f_58858_));
        }
    }

    private void markChanged() {
        // Marks the entity for saving, then sends a block update with the unchanged state so
        // clients receive the update packet.
        m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    public Component m_5446_() {
        return m_58900_().m_60734_().m_49954_();
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        return new KennelMenu(containerId, playerInventory, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            // Empty slots are left out, and load reads a missing key as an empty slot.
            if (!items.get(slot).m_41619_()) {
                tag.m_128365_(SLOT_KEYS[slot], items.get(slot).m_41739_(new CompoundTag()));
            }
        }
        tag.m_128405_(TAG_RADIUS, radius);
        tag.m_128379_(TAG_FREE, free);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            // A stack is read only when the key holds the expected tag type; otherwise the slot
            // loads empty.
            ItemStack stored = tag.m_128425_(SLOT_KEYS[slot], 10)
                    ? ItemStack.m_41712_(tag.m_128469_(SLOT_KEYS[slot]))
                    : ItemStack.f_41583_;
            if (stored.m_41619_() || !canPlace(slot, stored)) {
                // Stacks that fail their slot's rule are discarded.
                items.set(slot, ItemStack.f_41583_);
            } else {
                // Saved counts above one are cut to one to fit the single-item slots.
                stored.m_41764_(1);
                items.set(slot, stored);
            }
        }
        // A saved radius is clamped, so an out-of-range value still loads within range. A missing
        // free flag reads as false. Load registers no home; onLoad does that.
        radius = tag.m_128425_(TAG_RADIUS, 3) ? WolfHome.clampRadius(tag.m_128451_(TAG_RADIUS)) : WolfHome.DEFAULT_RADIUS;
        free = tag.m_128471_(TAG_FREE);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full saved data, so clients get the slots, radius and free flag.
        return m_187482_();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        super.onDataPacket(connection, packet);
        // On the client only, re-sending the block update after the data arrives makes the kennel
        // redraw with its new contents.
        if (f_58857_ != null && f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /**
     * Routes every menu change through setSlot and removeSlot so the registry and appearance side
     * effects still run.
     */
    private final class KennelContainer implements Container {
        @Override
        public int m_6643_() {
            return SLOT_COUNT;
        }

        @Override
        public boolean m_7983_() {
            return items.stream().allMatch(ItemStack::m_41619_);
        }

        @Override
        public ItemStack m_8020_(int slot) {
            return items.get(slot);
        }

        @Override
        public ItemStack m_7407_(int slot, int amount) {
            // The amount is ignored: a slot holds one item, so any removal takes the whole stack.
            return items.get(slot).m_41619_() ? ItemStack.f_41583_ : removeSlot(slot);
        }

        @Override
        public ItemStack m_8016_(int slot) {
            return items.get(slot).m_41619_() ? ItemStack.f_41583_ : removeSlot(slot);
        }

        @Override
        public void m_6836_(int slot, ItemStack stack) {
            KennelBlockEntity.this.setSlot(slot, stack);
        }

        @Override
        public int m_6893_() {
            return 1;
        }

        @Override
        public boolean m_7013_(int slot, ItemStack stack) {
            return KennelBlockEntity.canPlace(slot, stack);
        }

        @Override
        public void m_6596_() {
            KennelBlockEntity.this.m_6596_();
        }

        @Override
        public boolean m_6542_(Player player) {
            return Container.m_272074_(KennelBlockEntity.this, player);
        }

        @Override
        public void m_6211_() {
            // Clears through removeSlot so a held tag unregisters its home and the state
            // refreshes.
            for (int slot = 0; slot < SLOT_COUNT; slot++) {
                removeSlot(slot);
            }
        }
    }
}
