// Host stand-in (Minecraft 1.20.1): item tags.
package net.minecraft.tags;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.WoolCarpetBlock;

public final class ItemTags {
    /**
     * Membership is a fixed test in code here; Minecraft fills tags from data packs.
     */
    public static final TagKey<Item> f_215867_ =
            new TagKey<>(item -> item instanceof BlockItem block && block.m_40614_() instanceof WoolCarpetBlock);

    private ItemTags() {
    }
}
