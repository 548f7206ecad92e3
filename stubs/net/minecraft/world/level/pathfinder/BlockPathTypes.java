// Host stand-in (Minecraft 1.20.1): what a mob finds at a position.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED,
    OPEN,
    WALKABLE
}
