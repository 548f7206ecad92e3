/*
 * Exercises the kennel block in a Host test world: its facing after placement and under rotate and
 * mirror, its outline and collision shapes for each facing and roof, opening it with a use, and
 * breaking it. Each test builds a fresh Host, places a kennel at Host.KENNEL, reads that
 * position's block state back from host.level and calls the KennelBlock methods on it directly.
 * The helpers top and backWall read the boxes of a VoxelShape so the shape tests can check heights
 * and which side the back wall sits on.
 */
package com.tornebex.doghouse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tornebex.doghouse.block.KennelBlock;
import com.tornebex.doghouse.block.KennelBlockEntity;
import com.tornebex.doghouse.block.KennelRoof;
import com.tornebex.doghouse.block.KennelWood;
import com.tornebex.doghouse.client.KennelScreen;
import com.tornebex.doghouse.menu.KennelMenu;
import com.tornebex.doghouse.registry.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.Test;

class KennelBlockTest {

    /**
     * Takes the largest f_82292_ over all boxes of the shape; a shape with no boxes gives 0.
     */
    private static double top(VoxelShape shape) {
        return shape.m_83299_().stream().mapToDouble(box -> box.f_82292_).max().orElse(0);
    }

    /** The back wall: the one full-height box that is not a side wall, found by its depth along the facing. */
    private static AABB backWall(VoxelShape shape, Direction facing) {
        // When facing.m_122429_() is non-zero the first coordinate pair must span under 0.1,
        // otherwise the second pair must; the other pair must span under 0.9, so boxes running
        // nearly the whole length are skipped. If no box matches, orElseThrow fails the test.
        return shape.m_83299_().stream()
                .filter(box -> box.f_82289_ == 0 && (facing.m_122429_() != 0
                        ? box.f_82291_ - box.f_82288_ < 0.1 && box.f_82293_ - box.f_82290_ < 0.9
                        : box.f_82293_ - box.f_82290_ < 0.1 && box.f_82291_ - box.f_82288_ < 0.9))
                .findFirst().orElseThrow();
    }

    @Test
    void placedKennelFacesThePlayerAndTurnsWithRotateAndMirror() {
        Host host = new Host();
        // With 270 the kennel must come out facing WEST, and the rotate and mirror checks below
        // start from that state.
        host.placeKennel(270);
        BlockState state = host.level.m_8055_(Host.KENNEL);
        assertEquals(Direction.WEST, state.m_61143_(KennelBlock.FACING));

        KennelBlock block = (KennelBlock) state.m_60734_();
        // A clockwise quarter turn takes WEST to NORTH. FRONT_BACK swaps east and west while
        // LEFT_RIGHT swaps north and south, so WEST becomes EAST under the first mirror and stays
        // WEST under the second.
        assertEquals(Direction.NORTH, block.m_6843_(state, Rotation.CLOCKWISE_90).m_61143_(KennelBlock.FACING));
        assertEquals(Direction.EAST, block.m_6943_(state, Mirror.FRONT_BACK).m_61143_(KennelBlock.FACING));
        assertEquals(Direction.WEST, block.m_6943_(state, Mirror.LEFT_RIGHT).m_61143_(KennelBlock.FACING));
    }

    @Test
    void outlineHasTheRoofOnlyWithARoofAndCollisionNever() {
        Host host = new Host();
        host.placeKennel(90);
        BlockState bare = host.level.m_8055_(Host.KENNEL);
        // Only the ROOF property differs, so both states share the same facing and position.
        BlockState roofed = bare.m_61124_(KennelBlock.ROOF, KennelRoof.OAK);
        KennelBlock block = (KennelBlock) bare.m_60734_();

        // The last argument is null, so computing these shapes must not need it. Without a roof
        // the outline tops out at 1.0, OAK raises it to 21/16, and the roofed state's collision
        // shape still stops at 1.0.
        assertEquals(1.0, top(block.m_5940_(bare, host.level, Host.KENNEL, null)));
        assertEquals(21 / 16.0, top(block.m_5940_(roofed, host.level, Host.KENNEL, null)));
        assertEquals(1.0, top(block.m_5939_(roofed, host.level, Host.KENNEL, null)));
        // m_7357_ must answer false for LAND on a roofed kennel.
        assertFalse(block.m_7357_(roofed, host.level, Host.KENNEL, PathComputationType.LAND));
    }

    @Test
    void shapesKeepTheBackWallOppositeTheOpenSideForEveryFacing() {
        Host host = new Host();
        host.placeKennel(90);
        BlockState state = host.level.m_8055_(Host.KENNEL);
        KennelBlock block = (KennelBlock) state.m_60734_();
        // Four facings times two roofs gives eight states, each checked for wall side and box
        // counts.
        for (Direction facing : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
            for (KennelRoof roof : List.of(KennelRoof.NONE, KennelRoof.PAINTED)) {
                BlockState turned = state.m_61124_(KennelBlock.FACING, facing).m_61124_(KennelBlock.ROOF, roof);
                AABB wall = backWall(block.m_5940_(turned, host.level, Host.KENNEL, null), facing);
                // The wall's centre lies on the side away from the door.
                double along = ((wall.f_82288_ + wall.f_82291_) / 2 - 0.5) * facing.m_122429_()
                        + ((wall.f_82290_ + wall.f_82293_) / 2 - 0.5) * facing.m_122431_();
                // The sum projects the wall centre's offset from 0.5 onto the factors from
                // m_122429_ and m_122431_. Worked: factors 1 and 0 with a wall from 0 to 1/16 give
                // 1/32 - 0.5 = -0.46875, which passes; the same wall at the far edge gives
                // +0.46875 and fails.
                assertTrue(along < -0.4, facing + " " + roof);
                // The roof adds exactly one outline box, four to five, while the collision shape
                // keeps four boxes whichever roof is set.
                assertEquals(roof == KennelRoof.NONE ? 4 : 5,
                        block.m_5940_(turned, host.level, Host.KENNEL, null).m_83299_().size());
                assertEquals(4, block.m_5939_(turned, host.level, Host.KENNEL, null).m_83299_().size());
            }
        }
    }

    @Test
    void useOpensTheKennelMenuOnTheServerAndTheScreenOnTheClient() {
        Host host = new Host();
        host.placeKennel(90);

        // One call drives both sides: the server-side menu and the client's screen are both
        // checked after it.
        assertEquals(InteractionResult.SUCCESS, host.player.useBlock(Host.KENNEL));
        assertInstanceOf(KennelMenu.class, host.player.containerMenu);
        KennelScreen screen = assertInstanceOf(KennelScreen.class, Minecraft.m_91087_().screen);
        assertEquals("Oak Kennel", screen.title.getString());
    }

    @Test
    void breakingDropsTheContentsAndClearsTheHome() {
        Host host = new Host();
        var wolf = host.wolfAtKennel(1, 1);
        host.put(KennelBlockEntity.SLOT_ROOF, new ItemStack(ModItems.KENNEL_ROOFS.get(KennelWood.OAK).get()));
        host.put(KennelBlockEntity.SLOT_BED, new ItemStack(Items.CARPETS.get(DyeColor.RED)));
        host.put(KennelBlockEntity.SLOT_BODY_DYE, new ItemStack(Items.DYES.get(DyeColor.RED)));
        host.put(KennelBlockEntity.SLOT_ROOF_DYE, new ItemStack(Items.DYES.get(DyeColor.BLUE)));
        // The home must exist before the break, so its absence afterwards is caused by the break.
        assertTrue(host.registry().getHome(wolf.m_20148_()).isPresent());

        host.player.breakBlock(Host.KENNEL);

        // Four stacks went into the slots yet five drops are expected, so breaking yields one drop
        // besides the contents. The block entity must also be gone and the wolf's home cleared.
        assertEquals(5, host.level.drops.size());
        assertTrue(host.registry().getHome(wolf.m_20148_()).isEmpty());
        assertNull(host.level.m_7702_(Host.KENNEL));
    }
}
