package com.tornebex.doghouse.client;

import com.tornebex.doghouse.block.KennelBlock;
import com.tornebex.doghouse.roam.FreeMarker;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Wolf renderer that adds the {@link FreeCollarLayer}, turns sitting {@link FreeMarker}
 * wolves inside a kennel toward the kennel's facing, and holds the tail still for tamed
 * wolves standing in a kennel.
 */
public class FreeWolfRenderer extends WolfRenderer {
    /** Tail angle for a sitting tamed wolf inside a kennel. */
    private static final float SITTING_TAIL_ANGLE = 0.0F;

    /** Tail angle for a standing tamed wolf inside a kennel. */
    private static final float STANDING_TAIL_ANGLE = 0.0F;

    public FreeWolfRenderer(EntityRendererProvider.Context context) {
        super(context);
        // This layer is appended after the layers the superclass constructor adds, so it renders
        // after them.
        m_115326_(new FreeCollarLayer(this));
    }

    @Override
    public void m_7392_(Wolf wolf, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        // The block lookup runs only for wolves that pass both checks.
        if (wolf.m_21825_() && FreeMarker.isMarked(wolf)) {
            BlockState state = wolf.m_9236_().m_8055_(wolf.m_20183_());
            if (KennelBlock.isKennel(state)) {
                // Pin the body and head yaws (current and previous) to the kennel's facing.
                float doorYaw = state.m_61143_(KennelBlock.FACING).m_122435_();
                // Setting both the current and previous values makes interpolation give doorYaw
                // for any partialTick, instead of swinging in from the old yaw.
                wolf.f_20883_ = doorYaw;
                wolf.f_20884_ = doorYaw;
                wolf.f_20885_ = doorYaw;
                wolf.f_20886_ = doorYaw;
            }
        }
        super.m_7392_(wolf, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    private static boolean isInsideKennelCell(Wolf wolf) {
        return wolf.m_21824_()
                && KennelBlock.isKennel(wolf.m_9236_().m_8055_(wolf.m_20183_()));
    }

    @Override
    protected float m_6930_(Wolf wolf, float partialTick) {
        // Both tail angles are 0, so every wolf that passes isInsideKennelCell gets the same still
        // tail, sitting or standing.
        if (isInsideKennelCell(wolf)) {
            return wolf.m_21825_() ? SITTING_TAIL_ANGLE : STANDING_TAIL_ANGLE;
        }
        return super.m_6930_(wolf, partialTick);
    }
}
