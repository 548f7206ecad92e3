// Host stand-in (Minecraft 1.20.1): the level and position a menu belongs to, if any.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class ContainerLevelAccess {
    public static final ContainerLevelAccess f_39287_ = new ContainerLevelAccess(null, null);

    private final Level level;
    private final BlockPos pos;

    private ContainerLevelAccess(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess(level, pos);
    }

    public <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T otherwise) {
        return level == null ? otherwise : function.apply(level, pos);
    }
}
