/*
 * Registers the kennel menu type under the doghouse namespace.
 */
package com.tornebex.doghouse.registry;

import com.tornebex.doghouse.menu.KennelMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "doghouse");

    /**
     * KennelMenu::new resolves to the constructor taking a FriendlyByteBuf, which builds the menu
     * with no block entity and an empty container.
     */
    public static final RegistryObject<MenuType<KennelMenu>> KENNEL =
            MENUS.register("kennel", () -> IForgeMenuType.create(KennelMenu::new));

    private ModMenuTypes() {
    }
}
