// Host stand-in (Minecraft 1.20.1): an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts mixed element types, unlike Minecraft's ListTag, which refuses them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}
