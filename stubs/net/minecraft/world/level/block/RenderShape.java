// Host stand-in (Minecraft 1.20.1): how a block is drawn.
package net.minecraft.world.level.block;

public enum RenderShape {
    MODEL
}
