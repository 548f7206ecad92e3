// Host stand-in (Minecraft 1.20.1): where a player's click hit a block (not used by the stand-in).
package net.minecraft.world.phys;

public class BlockHitResult {
}
