// Host stand-in (Minecraft 1.20.1): the attribute every living entity carries.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22285_ = new Attribute();

    private Attributes() {
    }
}
