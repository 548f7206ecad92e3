// Host stand-in (Minecraft 1.20.1): draws a wolf: poses the model's tail with getBob, then runs the layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.animal.Wolf;

public class WolfRenderer extends EntityRenderer<Wolf> implements RenderLayerParent<Wolf, WolfModel<Wolf>> {
    private final WolfModel<Wolf> model = new WolfModel<>();
    private final List<RenderLayer<Wolf, WolfModel<Wolf>>> layers = new ArrayList<>();

    public WolfRenderer(EntityRendererProvider.Context context) {
    }

    @Override
    public WolfModel<Wolf> m_7200_() {
        return model;
    }

    protected final boolean m_115326_(RenderLayer<Wolf, WolfModel<Wolf>> layer) {
        return layers.add(layer);
    }

    @Override
    public void m_7392_(Wolf wolf, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        model.tailAngle = m_6930_(wolf, partialTick);
        for (RenderLayer<Wolf, WolfModel<Wolf>> layer : layers) {
            layer.m_6494_(poseStack, buffer, packedLight, wolf, 0, 0, partialTick, wolf.f_19797_ + partialTick, 0, 0);
        }
    }

    /** The tail angle: a wagging tail at a fifth of a half turn. */
    protected float m_6930_(Wolf wolf, float partialTick) {
        return (float) Math.PI / 5;
    }
}
