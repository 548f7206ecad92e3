// Host stand-in (Minecraft 1.20.1): the sixteen colours, with tint colours chosen for the stand-in.
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

public enum DyeColor implements StringRepresentable {
    WHITE(0xF0F0F0),
    ORANGE(0xE08020),
    MAGENTA(0xC050C0),
    LIGHT_BLUE(0x40B0E0),
    YELLOW(0xF0D040),
    LIME(0x80C020),
    PINK(0xF090B0),
    GRAY(0x505050),
    LIGHT_GRAY(0xA0A0A0),
    CYAN(0x209090),
    PURPLE(0x8030B0),
    BLUE(0x4040A0),
    BROWN(0x805030),
    GREEN(0x608020),
    RED(0xB03020),
    BLACK(0x202020);

    private final float[] diffuse;

    DyeColor(int rgb) {
        diffuse = new float[] {(rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F};
    }

    public float[] m_41068_() {
        return diffuse;
    }

    @Override
    public String m_7912_() {
        return name().toLowerCase();
    }
}
