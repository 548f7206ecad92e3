// Host stand-in (Minecraft 1.20.1, with Forge's factory): a registered kind of menu; builds the client's copy.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;

public class MenuType<T extends AbstractContainerMenu> {
    private final IForgeMenuType.ContainerFactory<T> factory;

    public MenuType(IForgeMenuType.ContainerFactory<T> factory) {
        this.factory = factory;
    }

    public T create(int containerId, Inventory inventory) {
        return factory.create(containerId, inventory, new FriendlyByteBuf());
    }
}
