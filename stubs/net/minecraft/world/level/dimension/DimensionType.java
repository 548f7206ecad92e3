// Host stand-in (Minecraft 1.20.1): what sets a dimension apart.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean f_223549_, boolean fixedTime) {
    public boolean m_63967_() {
        return fixedTime;
    }
}
