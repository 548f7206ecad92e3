// Host stand-in (Minecraft 1.20.1): the client, when the host runs with one: its inventory copy, open
// screen, block tints and entity renderers. Its window is 427 x 240 GUI pixels.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;

    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final Inventory inventory = new Inventory();
    public final Map<Block, BlockColor> blockColors = new HashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    @Nullable
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    @Nullable
    public static Minecraft m_91087_() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        screen.init(427, 240);
    }
}
