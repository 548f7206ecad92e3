// Host stand-in (Minecraft 1.20.1): a player's 36 slots, 0-8 the hotbar and 9-35 the main rows.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public int selected;

    public Inventory() {
        super(36);
    }
}
