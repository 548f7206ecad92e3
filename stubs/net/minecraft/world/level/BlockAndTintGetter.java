// Host stand-in (Minecraft 1.20.1): the block view that tint handlers read.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
