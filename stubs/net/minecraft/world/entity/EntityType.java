// Host stand-in (Minecraft 1.20.1): a kind of entity and its size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Wolf> f_20499_ = new EntityType<>(0.6F, 0.85F);
    public static final EntityType<Player> PLAYER = new EntityType<>(0.6F, 1.8F);

    public final float width;
    public final float height;

    private EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
