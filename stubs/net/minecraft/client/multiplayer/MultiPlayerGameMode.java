// Host stand-in (Minecraft 1.20.1): hands the client's menu clicks to the server player's menu.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public class MultiPlayerGameMode {
    public ServerPlayer player;

    public void m_105208_(int containerId, int buttonId) {
        if (player != null && player.containerMenu != null && player.containerMenu.f_38840_ == containerId) {
            player.clickButton(buttonId);
        }
    }
}
