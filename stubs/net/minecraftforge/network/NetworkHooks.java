// Host stand-in (Forge 47): opens a menu on the server and, when a client is there, its copy and screen.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    private NetworkHooks() {
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        AbstractContainerMenu menu = provider.m_7208_(player.nextContainerId(), player.inventory, player);
        player.containerMenu = menu;
        Minecraft client = Minecraft.m_91087_();
        if (client != null) {
            // The pos is ignored, where the game writes it as extra data for the client's menu.
            menu.remote = menu.menuType.create(menu.f_38840_, client.inventory);
            menu.broadcastChanges();
            client.f_91072_.player = player;
            client.setScreen(MenuScreens.create(menu.remote, client.inventory, provider.m_5446_()));
        }
    }
}
