// Host stand-in (Minecraft 1.20.1): map colours (values only).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283825_ = new MapColor();
}
