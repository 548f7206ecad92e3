// Host stand-in (Minecraft 1.20.1): extra data sent when a menu opens (empty in the stand-in).
package net.minecraft.network;

public class FriendlyByteBuf {
}
