// Host stand-in (Minecraft 1.20.1): kinds of path.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND,
    WATER,
    AIR
}
