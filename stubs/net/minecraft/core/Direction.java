// Host stand-in (Minecraft 1.20.1): the six directions.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, 0),
    UP(0, 1, 0, 0),
    NORTH(0, 0, -1, 180),
    SOUTH(0, 0, 1, 0),
    WEST(-1, 0, 0, 90),
    EAST(1, 0, 0, 270);

    private final int x;
    private final int y;
    private final int z;
    private final float yRot;

    Direction(int x, int y, int z, float yRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
    }

    /** The horizontal direction a yaw looks towards. */
    public static Direction fromYRot(double yRot) {
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    public int m_122429_() {
        return x;
    }

    public int stepY() {
        return y;
    }

    public int m_122431_() {
        return z;
    }

    /**
     * UP and DOWN give 0 in this stub, while Minecraft computes 270 for both from their horizontal
     * index.
     */
    public float m_122435_() {
        return yRot;
    }

    @Override
    public String m_7912_() {
        return name().toLowerCase();
    }
}
