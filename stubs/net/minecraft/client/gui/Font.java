// Host stand-in (Minecraft 1.20.1): the text font (nothing is drawn here).
package net.minecraft.client.gui;

public class Font {
}
