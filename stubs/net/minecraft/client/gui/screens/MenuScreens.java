// Host stand-in (Minecraft 1.20.1): which screen shows which menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor> SCREENS = new HashMap<>();

    private MenuScreens() {
    }

    public static void m_96206_(MenuType<?> type, ScreenConstructor constructor) {
        SCREENS.put(type, constructor);
    }

    public static Screen create(AbstractContainerMenu menu, Inventory inventory, Component title) {
        return SCREENS.get(menu.menuType).create(menu, inventory, title);
    }

    public interface ScreenConstructor {
        Screen create(AbstractContainerMenu menu, Inventory inventory, Component title);
    }
}
