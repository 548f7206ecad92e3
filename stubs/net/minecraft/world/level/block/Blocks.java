// Host stand-in (Minecraft 1.20.1): the few game blocks the stand-in world uses.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block AIR = Registry.register(ForgeRegistries.BLOCKS, "air", new Block(Properties.m_284310_().noCollission()));
    public static final Block STONE = Registry.register(ForgeRegistries.BLOCKS, "stone", new Block(Properties.m_284310_()));
    /**
     * This colour-keyed lookup exists only in the stub; Minecraft has one field per carpet, such
     * as WHITE_CARPET.
     */
    public static final Map<DyeColor, Block> CARPETS = new EnumMap<>(DyeColor.class);

    static {
        for (DyeColor color : DyeColor.values()) {
            CARPETS.put(color, Registry.register(ForgeRegistries.BLOCKS, color.m_7912_() + "_carpet",
                    new WoolCarpetBlock(color, Properties.m_284310_())));
        }
    }

    private Blocks() {
    }
}
