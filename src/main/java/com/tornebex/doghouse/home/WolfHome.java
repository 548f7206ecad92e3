package com.tornebex.doghouse.home;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * The kennel a wolf is bound to: where it lives and, when free-roaming, how far
 * it may range from the kennel block.
 *
 * @param dimension the dimension the kennel stands in
 * @param pos       the kennel block position
 * @param radius    roaming radius in blocks (clamped to [MIN_RADIUS, MAX_RADIUS])
 * @param free      whether the wolf roams freely instead of sitting in the kennel
 */
public record WolfHome(ResourceKey<Level> dimension, BlockPos pos, int radius, boolean free) {

    public static final int MIN_RADIUS = 4;
    public static final int MAX_RADIUS = 32;
    public static final int DEFAULT_RADIUS = 16;

    /**
     * This clamps every radius, including loaded homes and withFree copies, e.g. 2 becomes 4 and
     * 100 becomes 32.
     */
    public WolfHome {
        radius = clampRadius(radius);
    }

    /** Clamps a roaming radius to the supported [{@value #MIN_RADIUS}, {@value #MAX_RADIUS}] range. */
    public static int clampRadius(int radius) {
        // For example, 40 gives 32, -5 gives 4, and 16 is unchanged.
        return Math.max(MIN_RADIUS, Math.min(MAX_RADIUS, radius));
    }

    /** Whether the wolf's registered home is exactly this kennel position in this dimension. */
    public boolean isAt(ResourceKey<Level> otherDimension, BlockPos otherPos) {
        // Radius and the free flag are ignored; only the location is compared.
        return dimension.equals(otherDimension) && pos.equals(otherPos);
    }

    /** Same home with the free-roaming flag replaced. */
    public WolfHome withFree(boolean newFree) {
        // The radius is already in range, so the copy keeps it as it is.
        return new WolfHome(dimension, pos, radius, newFree);
    }
}
