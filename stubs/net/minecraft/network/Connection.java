// Host stand-in (Minecraft 1.20.1): a network connection (none in the stand-in).
package net.minecraft.network;

public class Connection {
}
