// Host stand-in (Minecraft 1.20.1): an extra layer drawn over an entity.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class RenderLayer<T extends Entity, M> {
    private final RenderLayerParent<T, M> parent;

    protected RenderLayer(RenderLayerParent<T, M> parent) {
        this.parent = parent;
    }

    public M m_117386_() {
        return parent.m_7200_();
    }

    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                                 float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                                 float netHeadYaw, float headPitch);

    /** Records the tinted texture in the buffer instead of drawing it. */
    protected static <T extends Entity> void m_117376_(Object model, ResourceLocation texture, PoseStack poseStack,
                                                       MultiBufferSource buffer, int packedLight, T entity,
                                                       float red, float green, float blue) {
        // The model, pose stack, light and entity are ignored here, whereas Minecraft renders the
        // model with them.
        buffer.drawn.add(texture + " " + red + " " + green + " " + blue);
    }
}
