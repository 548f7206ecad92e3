/*
 * Defines a kennel block whose state carries FACING, BED, BODY_PAINTED and ROOF, where the last
 * three follow the block entity's slot contents. Shapes are built once facing north in pixel
 * units, then rotated into four-entry arrays that the outline and collision methods index by
 * facing. Using the block opens the kennel menu on the server. Replacing it with a different block
 * clears the bound wolf's home, then drops and empties the stored items.
 */
package com.tornebex.doghouse.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class KennelBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public static final BooleanProperty BED = BooleanProperty.m_61465_("bed");
    public static final BooleanProperty BODY_PAINTED = BooleanProperty.m_61465_("body_painted");
    public static final EnumProperty<KennelRoof> ROOF = EnumProperty.m_61587_("roof", KennelRoof.class);

    /**
     * Roof top in pixels: the roof box spans 16 to 21, so the roofed outline rises 5 pixels above
     * the block.
     */
    private static final double ROOF_TOP = 21.0D;
    /**
     * Both arrays are indexed by clockwise quarter-turns from north, as returned by turnsFor.
     * The first is used for collision and for roofless outlines, the second for outlines with a
     * roof.
     */
    private static final VoxelShape[] SHAPES_WITHOUT_ROOF = buildShapes(false);
    private static final VoxelShape[] OUTLINE_SHAPES_WITH_ROOF = buildShapes(true);

    public KennelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A new kennel starts facing north with no bed, an unpainted body and no roof; placement
        // overrides only FACING.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(BED, false)
                .m_61124_(BODY_PAINTED, false)
                .m_61124_(ROOF, KennelRoof.NONE));
    }

    public static boolean isKennel(BlockState state) {
        return state.m_60734_() instanceof KennelBlock;
    }

    private static VoxelShape[] buildShapes(boolean withRoof) {
        // The north-facing base is a 2-pixel top slab over three 14-pixel walls (west, east and
        // one along the south edge), which leaves the north side open.
        VoxelShape north = Shapes.m_83124_(
                m_49796_(0, 14, 0, 16, 16, 16),
                m_49796_(0, 0, 0, 1.5D, 14, 16),
                m_49796_(14.5D, 0, 0, 16, 14, 16),
                m_49796_(1.5D, 0, 14.5D, 14.5D, 14, 16));
        if (withRoof) {
            // The roof is a full-width slab from 16 to ROOF_TOP pixels, outside the unit cube, so
            // it only ever appears in the roofed outline.
            north = Shapes.m_83110_(north, m_49796_(0, 16, 0, 16, ROOF_TOP, 16));
        }
        VoxelShape[] shapes = new VoxelShape[4];
        // The index equals the quarter-turn count so it lines up with turnsFor: 0 north, 1 east, 2
        // south, 3 west.
        for (int turns = 0; turns < 4; turns++) {
            shapes[turns] = rotateClockwise(north, turns);
        }
        return shapes;
    }

    // Each turn maps (x, z) to (1 - z, x).
    private static VoxelShape rotateClockwise(VoxelShape shape, int turns) {
        VoxelShape rotated = Shapes.m_83040_();
        // Each box is rotated on its own and unioned back; y stays unchanged because the turns are
        // about the vertical axis.
        for (AABB box : shape.m_83299_()) {
            double x0 = box.f_82288_;
            double z0 = box.f_82290_;
            double x1 = box.f_82291_;
            double z1 = box.f_82293_;
            for (int i = 0; i < turns; i++) {
                // The new minimum comes from the old maximum so each box stays ordered. Example:
                // the back wall spans z 14.5/16..1; one turn gives x 0..1.5/16, z 1.5/16..14.5/16,
                // so it moves to the west edge and the open side faces east.
                double newX0 = 1 - z1;
                double newX1 = 1 - z0;
                double newZ0 = x0;
                double newZ1 = x1;
                x0 = newX0;
                x1 = newX1;
                z0 = newZ0;
                z1 = newZ1;
            }
            rotated = Shapes.m_83110_(rotated, Shapes.m_166049_(x0, box.f_82289_, z0,
                    x1, box.f_82292_, z1));
        }
        return rotated;
    }

    private static int turnsFor(Direction facing) {
        return switch (facing) {
            case EAST -> 1;
            case SOUTH -> 2;
            case WEST -> 3;
            default -> 0;
        };
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Roofless states reuse the collision shapes as their outline; any roof value, PAINTED
        // included, selects the taller outline.
        VoxelShape[] shapes = state.m_61143_(ROOF) == KennelRoof.NONE ? SHAPES_WITHOUT_ROOF : OUTLINE_SHAPES_WITH_ROOF;
        return shapes[turnsFor(state.m_61143_(FACING))];
    }

    // Collision never includes the roof.
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES_WITHOUT_ROOF[turnsFor(state.m_61143_(FACING))];
    }

    // Never pathfindable over land.
    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return type != PathComputationType.LAND && super.m_7357_(state, level, pos, type);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, BED, BODY_PAINTED, ROOF);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starting from the default state means a placed kennel has no bed, paint or roof until
        // its block entity refreshes the state.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // A mirror is applied as the rotation it maps the current facing to, so it goes through
        // the same state rotation as rotate.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new KennelBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                 BlockHitResult hit) {
        // On the client this returns success at once; only the server opens the screen.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        if (level.m_7702_(pos) instanceof KennelBlockEntity kennel && player instanceof ServerPlayer serverPlayer) {
            // The kennel's position travels with the open-screen request for the client-side menu.
            NetworkHooks.openScreen(serverPlayer, kennel, pos);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change to a different block counts, so refreshAppearance's property changes on
        // the same block never drop the contents.
        if (!state.m_60713_(newState.m_60734_()) && !level.f_46443_
                && level.m_7702_(pos) instanceof KennelBlockEntity kennel) {
            // This must run before the slots are emptied, because unregistering reads the dog tag
            // that is still in its slot.
            kennel.onKennelRemoved();
            for (ItemStack stack : kennel.getItems()) {
                Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
            }
            // Clears through discardItems, not setSlot, so no home update or state refresh follows
            // the drop.
            kennel.discardItems();
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
