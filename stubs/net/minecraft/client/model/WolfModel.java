// Host stand-in (Minecraft 1.20.1): the wolf model, reduced to the tail angle it was last posed with.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class WolfModel<T extends Entity> {
    public float tailAngle;
}
