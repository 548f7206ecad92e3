// Host stand-in (Minecraft 1.20.1): render buffers; keeps what was drawn into them, as
// "<texture> <red> <green> <blue>" lines.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
    public final List<String> drawn = new ArrayList<>();
}
