/*
 * Tests the kennel block entity and its menu: which item each slot takes, filling and
 * shift-clicking, the reach and removed-kennel checks, block state that follows the slots,
 * registering the bound wolf's home, the free and radius buttons, the wolf status the menu
 * reports, and saving, loading and syncing to the client copy. Every test places its kennel
 * through Host, facing east at 3 0 0, and fills slots by clicking stacks in from the player's
 * hotbar.
 */
package com.tornebex.doghouse;

import static com.tornebex.doghouse.block.KennelBlockEntity.SLOT_BED;
import static com.tornebex.doghouse.block.KennelBlockEntity.SLOT_BODY_DYE;
import static com.tornebex.doghouse.block.KennelBlockEntity.SLOT_ROOF;
import static com.tornebex.doghouse.block.KennelBlockEntity.SLOT_ROOF_DYE;
import static com.tornebex.doghouse.block.KennelBlockEntity.SLOT_TAG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tornebex.doghouse.block.KennelBlock;
import com.tornebex.doghouse.block.KennelBlockEntity;
import com.tornebex.doghouse.block.KennelRoof;
import com.tornebex.doghouse.block.KennelWood;
import com.tornebex.doghouse.home.WolfHome;
import com.tornebex.doghouse.item.DogTagItem;
import com.tornebex.doghouse.menu.KennelMenu;
import com.tornebex.doghouse.registry.ModItems;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class KennelBlockEntityTest {
    private final Host host = new Host();
    private final ItemStack roof = new ItemStack(ModItems.KENNEL_ROOFS.get(KennelWood.SPRUCE).get());
    private final ItemStack carpet = new ItemStack(Items.CARPETS.get(DyeColor.RED));
    private final ItemStack dye = new ItemStack(Items.DYES.get(DyeColor.BLUE));
    private final ItemStack stick = new ItemStack(Items.STICK);

    @Test
    void eachSlotTakesOnlyItsOwnKindOfItem() {
        // Rows are slot indexes 0 to 4 and columns the kinds in order: slots 0, 1 and 2 each take
        // only their own kind, 3 and 4 both take dye, and no slot takes the stick.
        ItemStack[] kinds = {new ItemStack(ModItems.DOG_TAG.get()), roof, carpet, dye, stick};
        boolean[][] accepted = {
                {true, false, false, false, false},
                {false, true, false, false, false},
                {false, false, true, false, false},
                {false, false, false, true, false},
                {false, false, false, true, false}};
        for (int slot = 0; slot < 5; slot++) {
            for (int kind = 0; kind < kinds.length; kind++) {
                assertEquals(accepted[slot][kind], KennelBlockEntity.canPlace(slot, kinds[kind]), slot + " " + kind);
            }
        }
        // Index 5 is past the last slot and refuses even the tag.
        assertFalse(KennelBlockEntity.canPlace(5, kinds[0]));
    }

    @Test
    void menuFillsOneItemASlotAndShiftClicksBothWays() {
        KennelBlockEntity kennel = host.placeKennel(90);
        host.put(SLOT_BED, carpet.m_41777_());
        // The roof slot refuses the stick, so it stays empty.
        host.put(SLOT_ROOF, stick.m_41777_());
        assertEquals(Items.CARPETS.get(DyeColor.RED), kennel.getItem(SLOT_BED).m_41720_());
        assertTrue(kennel.getItem(SLOT_ROOF).m_41619_());

        ItemStack dyes = dye.m_41777_();
        dyes.m_41764_(5);
        host.hold(dyes);
        // Shift-clicking five dyes from the hotbar moves exactly one into the body dye slot and
        // leaves 4 in the player's hand.
        host.player.clickSlot(Host.HOTBAR, ClickType.QUICK_MOVE);
        assertEquals(1, kennel.getItem(SLOT_BODY_DYE).getCount());
        assertEquals(4, host.player.inventory.m_8020_(0).getCount());

        // Shift-clicking the other way empties the bed slot and puts the carpet at the player's
        // inventory index 8.
        host.player.clickSlot(SLOT_BED, ClickType.QUICK_MOVE);
        assertTrue(kennel.getItem(SLOT_BED).m_41619_());
        assertEquals(Items.CARPETS.get(DyeColor.RED), host.player.inventory.m_8020_(8).m_41720_());
    }

    @Test
    void aPlayerTooFarOrAGoneKennelCantClick() {
        KennelBlockEntity kennel = host.placeKennel(90);
        // Twenty blocks away the player can neither place into a slot nor press the free button.
        host.player.m_6034_(20, 0, 0);
        host.put(SLOT_BED, carpet.m_41777_());
        assertTrue(kennel.getItem(SLOT_BED).m_41619_());
        assertFalse(host.player.clickButton(KennelMenu.BUTTON_TOGGLE_FREE));

        host.player.m_6034_(0, 0, 0);
        host.player.useBlock(Host.KENNEL);
        // Breaking the kennel while its menu is open leaves a menu whose clicks do nothing, so
        // m_142621_ stays empty after the pickup.
        host.player.breakBlock(Host.KENNEL);
        host.hold(carpet.m_41777_());
        host.player.clickSlot(Host.HOTBAR, ClickType.PICKUP);
        assertTrue(host.player.containerMenu.m_142621_().m_41619_());
    }

    @Test
    void blockStateFollowsTheSlots() {
        host.placeKennel(90);
        host.put(SLOT_ROOF, roof.m_41777_());
        host.put(SLOT_BED, carpet.m_41777_());
        host.put(SLOT_BODY_DYE, dye.m_41777_());
        BlockState state = host.level.m_8055_(Host.KENNEL);
        // The spruce roof item sets ROOF to SPRUCE, the carpet sets BED, and the body dye sets
        // BODY_PAINTED.
        assertEquals(KennelRoof.SPRUCE, state.m_61143_(KennelBlock.ROOF));
        assertTrue(state.m_61143_(KennelBlock.BED));
        assertTrue(state.m_61143_(KennelBlock.BODY_PAINTED));

        // A roof dye overrides the wood with PAINTED; taking the roof out then gives NONE even
        // though the roof dye stays in its slot.
        host.put(SLOT_ROOF_DYE, dye.m_41777_());
        assertEquals(KennelRoof.PAINTED, host.level.m_8055_(Host.KENNEL).m_61143_(KennelBlock.ROOF));
        host.player.clickSlot(SLOT_ROOF, ClickType.QUICK_MOVE);
        assertEquals(KennelRoof.NONE, host.level.m_8055_(Host.KENNEL).m_61143_(KennelBlock.ROOF));
    }

    @Test
    void boundTagRegistersTheHomeAndTakingItOutClearsIt() {
        Wolf wolf = host.wolfAtKennel(1, 1);
        // Binding registers the home in the overworld at the kennel with radius 16 and free off.
        assertEquals(Optional.of(new WolfHome(Level.OVERWORLD, Host.KENNEL, 16, false)),
                host.registry().getHome(wolf.m_20148_()));

        // Radius buttons are BUTTON_RADIUS_BASE plus the radius, so base + 8 sets radius 8.
        host.player.clickButton(KennelMenu.BUTTON_RADIUS_BASE + 8);
        assertEquals(8, host.registry().getHome(wolf.m_20148_()).orElseThrow().radius());

        host.player.clickSlot(SLOT_TAG, ClickType.QUICK_MOVE);
        // Taking the tag out clears the home it registered.
        assertTrue(host.registry().getHome(wolf.m_20148_()).isEmpty());
    }

    @Test
    void clearingLeavesAHomeAtAnotherKennelAlone() {
        Wolf wolf = host.wolfAtKennel(1, 1);
        BlockPos elsewhere = new BlockPos(9, 0, 9);
        host.registry().setHome(wolf.m_20148_(), new WolfHome(Level.OVERWORLD, elsewhere, 10, true));

        host.player.clickSlot(SLOT_TAG, ClickType.QUICK_MOVE);
        // Removing the tag left a home that points elsewhere alone, and clearHome with the nether
        // dimension does not match it either.
        host.registry().clearHome(wolf.m_20148_(), Level.NETHER, elsewhere);

        assertEquals(elsewhere, host.registry().getHome(wolf.m_20148_()).orElseThrow().pos());
    }

    @Test
    void buttonsToggleFreeAndSetARadiusInRangeOnly() {
        Wolf wolf = host.wolfAtKennel(1, 1);
        assertTrue(host.player.clickButton(KennelMenu.BUTTON_TOGGLE_FREE));
        assertTrue(host.player.clickButton(KennelMenu.BUTTON_RADIUS_BASE + 20));
        // Base + 40 and base + 3 fall outside the accepted range and are refused, while 20 is
        // kept; id 1 matches no button.
        assertFalse(host.player.clickButton(KennelMenu.BUTTON_RADIUS_BASE + 40));
        assertFalse(host.player.clickButton(KennelMenu.BUTTON_RADIUS_BASE + 3));
        assertFalse(host.player.clickButton(1));

        // The registry and the open menu agree on free on and radius 20.
        assertEquals(new WolfHome(Level.OVERWORLD, Host.KENNEL, 20, true), host.registry().getHome(wolf.m_20148_()).orElseThrow());
        KennelMenu menu = (KennelMenu) host.player.containerMenu;
        assertTrue(menu.isFree());
        assertEquals(20, menu.getRadius());
    }

    @Test
    void menuReportsTheBoundWolfsStatus() {
        host.placeKennel(90);
        KennelMenu menu = host.put(SLOT_BED, carpet.m_41777_());
        // With no tag the status is STATUS_NONE; a tag for a wolf never added to the level then
        // gives STATUS_UNKNOWN.
        assertEquals(KennelMenu.STATUS_NONE, menu.getWolfStatus());

        menu = host.put(SLOT_TAG, Host.tagFor(new Wolf(EntityType.f_20499_, host.level)));
        assertEquals(KennelMenu.STATUS_UNKNOWN, menu.getWolfStatus());
        host.player.clickSlot(SLOT_TAG, ClickType.QUICK_MOVE);
        Wolf wolf = host.wolf(1, 1);
        menu = host.put(SLOT_TAG, Host.tagFor(wolf));
        assertEquals(KennelMenu.STATUS_ALIVE, menu.getWolfStatus());
        // The same open menu reports STATUS_DEAD once its wolf dies.
        wolf.die();
        assertEquals(KennelMenu.STATUS_DEAD, menu.getWolfStatus());
    }

    @Test
    void savedKennelLoadsBackItsSlotsAndSettings() {
        Wolf wolf = host.wolfAtKennel(1, 1);
        host.put(SLOT_ROOF, roof.m_41777_());
        host.player.clickButton(KennelMenu.BUTTON_TOGGLE_FREE);
        host.player.clickButton(KennelMenu.BUTTON_RADIUS_BASE + 25);
        // Writes the world, kennel slots and registry included, into host.server.save.
        host.server.saveAll();
        // Without the saved registry, the kennel registers its wolf as it loads.
        host.server.save.m_128469_("minecraft:overworld").m_128473_("data");

        Host restarted = new Host(host.server.save);
        // The new Host rebuilds the home from the kennel alone: overworld, radius 25, free on.
        assertEquals(Optional.of(new WolfHome(Level.OVERWORLD, Host.KENNEL, 25, true)),
                restarted.registry().getHome(wolf.m_20148_()));
        KennelBlockEntity kennel = restarted.kennel();
        assertEquals(ModItems.KENNEL_ROOFS.get(KennelWood.SPRUCE).get(), kennel.getItem(SLOT_ROOF).m_41720_());
        assertEquals(wolf.m_20148_(), DogTagItem.getBoundWolf(kennel.getDogTag()).orElseThrow());
        assertEquals(25, kennel.getRadius());
        assertTrue(kennel.isFree());
    }

    @Test
    void loadClampsTheRadiusDefaultsItAndDropsStacksThatDontFit() {
        KennelBlockEntity kennel = host.placeKennel(90);
        CompoundTag tag = new CompoundTag();
        // 99 is above the largest radius, so the load clamps it to 32.
        tag.m_128405_("Radius", 99);
        // A stick saved as the roof doesn't fit that slot and is dropped on load, while the carpet
        // saved as Bed is kept.
        tag.m_128365_("Roof", stick.m_41739_(new CompoundTag()));
        tag.m_128365_("Bed", carpet.m_41739_(new CompoundTag()));
        kennel.m_142466_(tag);
        assertEquals(32, kennel.getRadius());
        assertTrue(kennel.getItem(SLOT_ROOF).m_41619_());
        assertEquals(Items.CARPETS.get(DyeColor.RED), kennel.getItem(SLOT_BED).m_41720_());

        // A tag without Radius makes the radius default to 16.
        kennel.m_142466_(new CompoundTag());
        assertEquals(16, kennel.getRadius());
    }

    @Test
    void clientCopyReceivesTheKennelData() {
        host.placeKennel(90);
        host.put(SLOT_BED, carpet.m_41777_());
        // Putting a carpet in the bed reaches the level's client copy, both in the copied block
        // entity's slot and in the BED property.
        KennelBlockEntity copy = (KennelBlockEntity) host.level.clientCopy.m_7702_(Host.KENNEL);
        assertEquals(Items.CARPETS.get(DyeColor.RED), copy.getItem(SLOT_BED).m_41720_());
        assertTrue(host.level.clientCopy.m_8055_(Host.KENNEL).m_61143_(KennelBlock.BED));
    }
}
