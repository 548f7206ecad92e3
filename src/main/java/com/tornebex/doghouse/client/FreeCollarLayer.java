/*
 * Draws a green-tinted copy of the vanilla wolf collar over the wolf model as a layer that
 * FreeWolfRenderer adds; on each render call the wolf is checked and the collar is drawn only when
 * every condition holds, so unmarked wolves keep their normal look.
 */
package com.tornebex.doghouse.client;

import com.tornebex.doghouse.roam.FreeMarker;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;

/**
 * A green collar for tamed, visible wolves that carry the {@link FreeMarker}.
 */
public class FreeCollarLayer extends RenderLayer<Wolf, WolfModel<Wolf>> {
    /**
     * The vanilla collar texture is reused, so the green comes entirely from the tint below.
     */
    private static final ResourceLocation COLLAR_TEXTURE =
            new ResourceLocation("minecraft", "textures/entity/wolf/wolf_collar.png");

    /**
     * Colour multipliers in the 0 to 1 range, applied to the collar texture.
     */
    private static final float RED = 0.3019608F;
    private static final float GREEN = 0.8509804F;
    private static final float BLUE = 0.4F;

    public FreeCollarLayer(RenderLayerParent<Wolf, WolfModel<Wolf>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                      Wolf wolf, float limbSwing, float limbSwingAmount, float partialTick,
                      float ageInTicks, float netHeadYaw, float headPitch) {
        // All three checks must pass, so a marked wolf failing either entity check gets no green
        // collar.
        if (wolf.m_21824_() && !wolf.m_20145_() && FreeMarker.isMarked(wolf)) {
            m_117376_(m_117386_(), COLLAR_TEXTURE, poseStack, buffer, packedLight,
                    wolf, RED, GREEN, BLUE);
        }
    }
}
