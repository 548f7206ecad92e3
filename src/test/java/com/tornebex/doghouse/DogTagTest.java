/*
 * Tests the dog tag: binding it to a tamed wolf by clicking, the feedback events for owner and
 * stranger, how names pass between tag and wolf, the tooltip in each state, and that other items
 * fall through to the wolf's usual handling. Each test gets its own Host and one fresh unbound
 * tag.
 */
package com.tornebex.doghouse;

import static com.tornebex.doghouse.item.DogTagItem.NameAction.CLEAR_TAG_NAME;
import static com.tornebex.doghouse.item.DogTagItem.NameAction.NONE;
import static com.tornebex.doghouse.item.DogTagItem.NameAction.TAG_TAKES_WOLF_NAME;
import static com.tornebex.doghouse.item.DogTagItem.NameAction.WOLF_TAKES_TAG_NAME;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tornebex.doghouse.item.DogTagItem;
import com.tornebex.doghouse.registry.ModItems;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class DogTagTest {
    private final Host host = new Host();
    private final ItemStack tag = new ItemStack(ModItems.DOG_TAG.get());

    @Test
    void ownersClickBindsTheTagWithHeartsAndAStrangersGetsSmoke() {
        Wolf wolf = host.wolf(1, 0);
        ServerPlayer stranger = new ServerPlayer(host.level);
        stranger.inventory.m_6836_(0, tag);
        // The stranger's click is still consumed, but it only plays entity event 6, the smoke, and
        // leaves the tag unbound.
        assertEquals(InteractionResult.CONSUME, stranger.interactOn(wolf, InteractionHand.MAIN_HAND));
        assertEquals(List.of((byte) 6), wolf.entityEvents);
        assertEquals(Optional.empty(), DogTagItem.getBoundWolf(tag));

        host.hold(tag);
        wolf.m_6593_(Component.m_237113_("Rex"));
        // In the owner's first hotbar slot the same tag now binds; event 7, the hearts, follows
        // the earlier 6 in the wolf's event list.
        assertEquals(InteractionResult.CONSUME, host.player.interactOn(wolf, InteractionHand.MAIN_HAND));
        assertEquals(List.of((byte) 6, (byte) 7), wolf.entityEvents);
        assertEquals(Optional.of(wolf.m_20148_()), DogTagItem.getBoundWolf(tag));
        // The tag had no name of its own, so it takes the wolf's name Rex.
        assertEquals("Rex", tag.m_41786_().getString());
        // Consuming the click keeps the wolf's m_21827_ flag false, unlike the plain stick click
        // in the last test.
        assertFalse(wolf.m_21827_());
    }

    @Test
    void namesPassBetweenTagAndWolfAsTheyBind() {
        Wolf first = host.wolf(1, 0);
        Wolf second = host.wolf(2, 0);
        host.hold(tag);
        tag.m_41714_(Component.m_237113_("Fido"));
        // A named tag bound to an unnamed wolf gives the wolf its name.
        host.player.interactOn(first, InteractionHand.MAIN_HAND);
        assertEquals("Fido", first.m_7770_().getString());

        // Using the same, now bound and named tag on a second unnamed wolf clears the tag's name
        // instead of naming the second wolf.
        host.player.interactOn(second, InteractionHand.MAIN_HAND);
        assertFalse(tag.m_41788_());
        assertFalse(second.m_8077_());
    }

    @Test
    void nameActionOnBindCoversEveryCase() {
        // Moving the first true flag rightward walks through all four results, ending with NONE
        // when every flag is false.
        assertEquals(TAG_TAKES_WOLF_NAME, DogTagItem.nameActionOnBind(true, true, true));
        assertEquals(CLEAR_TAG_NAME, DogTagItem.nameActionOnBind(false, true, true));
        assertEquals(WOLF_TAKES_TAG_NAME, DogTagItem.nameActionOnBind(false, false, true));
        assertEquals(NONE, DogTagItem.nameActionOnBind(false, false, false));
    }

    @Test
    void tooltipTellsWhetherTheTagIsBound() {
        assertEquals(List.of("Dog Tag", "Use on your tamed wolf to bind it"),
                tag.getTooltipLines().stream().map(Component::getString).toList());
        // bind accepts any UUID, here the player's, and the tooltip switches to the bound lines
        // without checking what that UUID belongs to.
        DogTagItem.bind(tag, host.player.m_20148_());
        assertEquals(List.of("Dog Tag", "Bound to a wolf", "Put it in a kennel to give the wolf its home"),
                tag.getTooltipLines().stream().map(Component::getString).toList());
    }

    @Test
    void otherItemsLeaveTheWolfsOwnInteraction() {
        Wolf wolf = host.wolf(1, 0);
        host.hold(new ItemStack(Items.STICK));
        // A stick passes through to the wolf's own interaction, which returns SUCCESS and sets its
        // m_21827_ flag.
        assertEquals(InteractionResult.SUCCESS, host.player.interactOn(wolf, InteractionHand.MAIN_HAND));
        assertTrue(wolf.m_21827_());
    }
}
