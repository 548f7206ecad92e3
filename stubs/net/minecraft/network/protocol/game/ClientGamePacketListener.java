// Host stand-in (Minecraft 1.20.1): the client's side of the game connection.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
