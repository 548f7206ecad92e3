// Host stand-in (Minecraft 1.20.1): mirroring; LEFT_RIGHT swaps north and south, FRONT_BACK east and west.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    public Rotation m_54846_(Direction direction) {
        boolean alongZ = direction.m_122431_() != 0;
        boolean flipped = this == LEFT_RIGHT ? alongZ : this == FRONT_BACK && direction.m_122429_() != 0;
        return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
