// Host stand-in (Forge 47): the registries a mod adds to, by key.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ForgeRegistries {
    /**
     * These fields are registry keys here, unlike Forge, where these fields are registry objects
     * and the keys sit in ForgeRegistries.Keys.
     */
    public static final ResourceKey<Registry<Block>> BLOCKS = ResourceKey.createRegistryKey("block");
    public static final ResourceKey<Registry<Item>> ITEMS = ResourceKey.createRegistryKey("item");
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = ResourceKey.createRegistryKey("block_entity_type");
    public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = ResourceKey.createRegistryKey("menu");

    private ForgeRegistries() {
    }
}
