// Host stand-in (Minecraft 1.20.1): a dye.
package net.minecraft.world.item;

public class DyeItem extends Item {
    private final DyeColor color;

    /**
     * Unlike Minecraft's DyeItem, nothing records this dye for lookup by colour.
     */
    public DyeItem(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
    }

    public DyeColor m_41089_() {
        return color;
    }
}
