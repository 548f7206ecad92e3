// Host stand-in (Minecraft 1.20.1): a block being placed, reduced to the way the placer looks.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext {
    private final Direction facing;

    public BlockPlaceContext(Direction facing) {
        this.facing = facing;
    }

    public Direction m_8125_() {
        return facing;
    }
}
