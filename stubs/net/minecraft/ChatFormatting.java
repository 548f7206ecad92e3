// Host stand-in (Minecraft 1.20.1): text colours.
package net.minecraft;

public enum ChatFormatting {
    GRAY,
    DARK_GRAY
}
