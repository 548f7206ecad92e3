// Host stand-in (Minecraft 1.20.1): draws one type of entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /**
     * Abstract here; Minecraft's version draws the name tag.
     */
    public abstract void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                                 MultiBufferSource buffer, int packedLight);
}
