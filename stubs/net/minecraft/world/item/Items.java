// Host stand-in (Minecraft 1.20.1): the few game items the stand-in offers.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item STICK = Registry.register(ForgeRegistries.ITEMS, "stick", new Item(new Item.Properties()));
    /**
     * This colour-keyed lookup exists only in the stub; Minecraft has one field per dye, such as
     * WHITE_DYE.
     */
    public static final Map<DyeColor, Item> DYES = new EnumMap<>(DyeColor.class);
    public static final Map<DyeColor, Item> CARPETS = new EnumMap<>(DyeColor.class);

    static {
        for (DyeColor color : DyeColor.values()) {
            DYES.put(color, Registry.register(ForgeRegistries.ITEMS, color.m_7912_() + "_dye", new DyeItem(color, new Item.Properties())));
            CARPETS.put(color, Registry.register(ForgeRegistries.ITEMS, color.m_7912_() + "_carpet",
                    new BlockItem(Blocks.CARPETS.get(color), new Item.Properties())));
        }
    }

    private Items() {
    }
}
