package com.tornebex.doghouse.event;

import com.tornebex.doghouse.item.DogTagItem;
import com.tornebex.doghouse.registry.ModItems;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles right-clicking a wolf with a {@link DogTagItem}: binds the tag to a tamed wolf's UUID
 * and copies or clears the name between the tag and wolf.
 */
@Mod.EventBusSubscriber(modid = "doghouse")
public final class DogTagEvents {

    /** Entity event id that plays the taming-failed smoke particles. */
    private static final byte TAMING_FAILED_EVENT = 6;
    /** Entity event id that plays the taming-succeeded heart particles. */
    private static final byte TAMING_SUCCEEDED_EVENT = 7;

    private DogTagEvents() {}

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        ItemStack stack = event.getItemStack();
        // Items other than the dog tag return without cancelling, so normal wolf interaction still
        // runs for them.
        if (!stack.m_150930_(ModItems.DOG_TAG.get())) {
            return;
        }
        if (!(event.getTarget() instanceof Wolf wolf) || !wolf.m_21824_()) {
            return;
        }

        Player player = event.getEntity();
        boolean clientSide = event.getLevel().m_5776_();
        // Cancelling comes before the owner check, so a non-owner's click also never reaches the
        // wolf's own interaction.
        event.setCanceled(true);

        if (!wolf.m_21830_(player)) {
            // CONSUME ends the interaction for non-owners without counting as a successful use.
            event.setCancellationResult(InteractionResult.CONSUME);
            if (!clientSide) {
                // Only the owner may bind a tag; show the failure effect to everyone else.
                wolf.m_9236_().m_7605_(wolf, TAMING_FAILED_EVENT);
            }
            return;
        }

        event.setCancellationResult(InteractionResult.m_19078_(clientSide));
        // Only the server binds the tag and broadcasts the entity event; the client only sets the
        // result.
        if (!clientSide) {
            bindToWolf(stack, wolf);
            wolf.m_9236_().m_7605_(wolf, TAMING_SUCCEEDED_EVENT);
        }
    }

    /**
     * Reads the tag's current binding, so this must run before the bind call at the end.
     */
    private static void bindToWolf(ItemStack tag, Wolf wolf) {
        // An unbound tag counts as not bound to another wolf.
        boolean boundToOther = DogTagItem.getBoundWolf(tag)
                .map(existing -> !existing.equals(wolf.m_20148_()))
                .orElse(false);

        switch (DogTagItem.nameActionOnBind(wolf.m_8077_(), boundToOther, tag.m_41788_())) {
            case TAG_TAKES_WOLF_NAME -> tag.m_41714_(wolf.m_7770_());
            case CLEAR_TAG_NAME -> tag.m_41787_();
            case WOLF_TAKES_TAG_NAME -> wolf.m_6593_(tag.m_41786_());
            // Any other action leaves both the tag name and the wolf name unchanged.
            default -> {
            }
        }
        DogTagItem.bind(tag, wolf.m_20148_());
    }
}
