// Host stand-in (Minecraft 1.20.1): WALKABLE where a mob could stand: free space with solid ground under it.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public final class WalkNodeEvaluator {
    private WalkNodeEvaluator() {
    }

    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        if (!level.m_8055_(pos).collisionShape(level, pos).m_83299_().isEmpty()) {
            return BlockPathTypes.BLOCKED;
        }
        BlockPos below = pos.m_7495_();
        return level.m_8055_(below).collisionShape(level, below).m_83299_().isEmpty()
                ? BlockPathTypes.OPEN : BlockPathTypes.WALKABLE;
    }
}
