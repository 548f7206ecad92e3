/*
 * Checks the kennel's client-side rendering: the block color handler's tints from the dye and
 * carpet slots, the green collar on free wolves, and a wolf's pose inside its kennel. Each test
 * builds its world through Host and renders through the wolf renderer taken from the client,
 * reading what the buffer recorded and the angles left on the renderer's model.
 */
package com.tornebex.doghouse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tornebex.doghouse.block.KennelBlockEntity;
import com.tornebex.doghouse.block.KennelParts;
import com.tornebex.doghouse.menu.KennelMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.model.WolfModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class ClientRenderTest {
    private final Host host = new Host();
    /**
     * Looked up once per test instance; its model holds the angles set by the last render call,
     * which the pose test reads back.
     */
    private final WolfRenderer renderer = (WolfRenderer) Minecraft.m_91087_().renderers.get(EntityType.f_20499_);

    /**
     * Renders one frame of the wolf into a fresh buffer and returns what that buffer recorded, so
     * each call sees only its own draws; an empty list means nothing was recorded.
     */
    private List<String> render(Wolf wolf) {
        MultiBufferSource buffer = new MultiBufferSource();
        renderer.m_7392_(wolf, 0, 0, new PoseStack(), buffer, 0);
        return buffer.drawn;
    }

    @Test
    void kennelTintsComeFromTheBodyDyeRoofDyeAndBedCarpet() {
        host.placeKennel(90);
        BlockState state = host.level.m_8055_(Host.KENNEL);
        BlockColor colors = Minecraft.m_91087_().blockColors.get(state.m_60734_());
        // With every slot empty, tint index 0 comes back as -1, the same value the last assertion
        // expects for an index no slot feeds.
        assertEquals(-1, colors.m_92566_(state, host.level.clientCopy, Host.KENNEL, 0));

        host.put(KennelBlockEntity.SLOT_BODY_DYE, new ItemStack(Items.DYES.get(DyeColor.RED)));
        host.put(KennelBlockEntity.SLOT_ROOF_DYE, new ItemStack(Items.DYES.get(DyeColor.BLUE)));
        host.put(KennelBlockEntity.SLOT_BED, new ItemStack(Items.CARPETS.get(DyeColor.LIME)));
        // Asks for tint indexes 0 to 3 in turn: 0 follows the body dye, 1 the roof dye, 2 the bed
        // carpet's color, and 3 stays -1.
        List<Integer> tints = List.of(0, 1, 2, 3).stream()
                .map(index -> colors.m_92566_(state, host.level.clientCopy, Host.KENNEL, index)).toList();
        assertEquals(List.of(KennelParts.tintOf(DyeColor.RED), KennelParts.tintOf(DyeColor.BLUE),
                KennelParts.tintOf(DyeColor.LIME), -1), tints);
    }

    @Test
    void freeTamedVisibleWolvesWearTheGreenCollar() {
        Wolf wolf = host.wolfAtKennel(5, 5);
        // A tamed wolf whose kennel is not yet free draws nothing.
        assertEquals(List.of(), render(wolf));
        host.player.clickButton(KennelMenu.BUTTON_TOGGLE_FREE);
        // Twenty ticks let the free flag reach the wolf before the next render.
        host.tick(20);
        // The collar texture drawn with a green color, given as three color components.
        assertEquals(List.of("minecraft:textures/entity/wolf/wolf_collar.png 0.3019608 0.8509804 0.4"), render(wolf));
        // Invisibility hides the collar even while the wolf is still free.
        wolf.invisible = true;
        assertEquals(List.of(), render(wolf));
    }

    @Test
    void wolvesInAKennelFaceItsDoorAndHoldTheTailStill() {
        Wolf wolf = host.wolfAtKennel(5, 5);
        WolfModel<Wolf> model = renderer.m_7200_();
        render(wolf);
        // Outside the kennel the tail keeps the model's angle of PI/5.
        assertEquals((float) Math.PI / 5, model.tailAngle);

        host.player.clickButton(KennelMenu.BUTTON_TOGGLE_FREE);
        host.tick(20);
        // Moves the wolf to the kennel block's center, x 3.5 and z 0.5, so it counts as inside.
        wolf.m_6034_(Host.KENNEL.m_123341_() + 0.5, 0, Host.KENNEL.m_123343_() + 0.5);
        wolf.m_21837_(true);
        render(wolf);
        // The kennel was placed facing east, so body and head both turn to yaw 270 toward its
        // door, and the tail angle is pinned at 0.
        assertEquals(270, wolf.f_20883_);
        assertEquals(270, wolf.f_20885_);
        assertEquals(0, model.tailAngle);
    }
}
