// Host stand-in (Minecraft 1.20.1): keeps what a screen draws, so it can be read back.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height) {
    }

    public final List<Blit> blits = new ArrayList<>();
    public final List<String> tooltips = new ArrayList<>();

    /**
     * The texture size is ignored here; Minecraft divides u and v by it to find the region.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        tooltips.add(text.getString());
    }
}
