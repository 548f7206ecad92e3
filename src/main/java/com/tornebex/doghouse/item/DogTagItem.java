package com.tornebex.doghouse.item;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A tag that can be bound to a single wolf; the bound wolf's id is kept in the stack's tag.
 */
public class DogTagItem extends Item {

    private static final String TAG_WOLF_ID = "WolfId";

    /** How names are reconciled between a wolf and a tag when the tag is bound. */
    public enum NameAction {
        NONE,
        TAG_TAKES_WOLF_NAME,
        CLEAR_TAG_NAME,
        WOLF_TAKES_TAG_NAME
    }

    /** A named wolf gives its name to the tag; otherwise a tag taken from another wolf loses its name,
     *  and a named tag names the wolf. */
    public static NameAction nameActionOnBind(boolean wolfHasName, boolean tagIsBoundToOtherWolf,
                                              boolean tagHasName) {
        // A named wolf always wins, even over a tag bound elsewhere; checking the bound-elsewhere
        // case first would clear a tag that should take this wolf's name.
        if (wolfHasName) {
            return NameAction.TAG_TAKES_WOLF_NAME;
        }
        // The tag's name belongs to another wolf, so it is cleared instead of being given to this
        // one, even when present.
        if (tagIsBoundToOtherWolf) {
            return NameAction.CLEAR_TAG_NAME;
        }
        return tagHasName ? NameAction.WOLF_TAKES_TAG_NAME : NameAction.NONE;
    }

    public DogTagItem(Properties properties) {
        super(properties);
    }

    /** The wolf this tag is bound to, if any. */
    public static Optional<UUID> getBoundWolf(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag, or a tag without the id, reads as unbound.
        if (tag == null || !tag.m_128403_(TAG_WOLF_ID)) {
            return Optional.empty();
        }
        return Optional.of(tag.m_128342_(TAG_WOLF_ID));
    }

    /**
     * Only this one key is read back, so a tag reports at most one wolf.
     */
    public static void bind(ItemStack stack, UUID wolfId) {
        stack.m_41784_().m_128362_(TAG_WOLF_ID, wolfId);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Only bound tags get the extra hint line.
        if (getBoundWolf(stack).isPresent()) {
            tooltip.add(Component.m_237115_("item.doghouse.dog_tag.bound").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("item.doghouse.dog_tag.bound.hint").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            tooltip.add(Component.m_237115_("item.doghouse.dog_tag.unbound").m_130940_(ChatFormatting.GRAY));
        }
    }
}
