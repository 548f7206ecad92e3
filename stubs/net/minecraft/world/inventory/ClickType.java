// Host stand-in (Minecraft 1.20.1): kinds of slot click.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
