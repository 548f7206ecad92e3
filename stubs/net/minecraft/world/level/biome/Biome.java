// Host stand-in (Minecraft 1.20.1): a biome, reduced to its precipitation.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {
    private final Precipitation precipitation;

    public Biome(Precipitation precipitation) {
        this.precipitation = precipitation;
    }

    public Precipitation m_264600_(BlockPos pos) {
        return precipitation;
    }

    public enum Precipitation {
        NONE,
        RAIN,
        SNOW
    }
}
