// Host stand-in (Minecraft 1.20.1): a dyed carpet, one sixteenth high.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike Minecraft's carpets, this one needs no block beneath it to survive.
 */
public class WoolCarpetBlock extends Block {
    private final DyeColor color;

    public WoolCarpetBlock(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
    }

    public DyeColor m_58309_() {
        return color;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_49796_(0, 0, 0, 16, 1, 16);
    }
}
