/*
 * Registers the dog tag plus, for each KennelWood, a kennel block item and a roof item, keeping
 * those two in maps keyed by wood. Kennel item names match the block names in ModBlocks, so each
 * BlockItem shares its block's id.
 */
package com.tornebex.doghouse.registry;

import com.tornebex.doghouse.block.KennelWood;
import com.tornebex.doghouse.item.DogTagItem;
import com.tornebex.doghouse.item.KennelRoofItem;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "doghouse");

    // ---- Dog tag ----------------------------------------------------------

    public static final RegistryObject<Item> DOG_TAG = ITEMS.register("dog_tag",
            () -> new DogTagItem(new Item.Properties().m_41487_(1)));

    // ---- Kennels (blocks + roofs) -----------------------------------------

    public static final Map<KennelWood, RegistryObject<Item>> KENNELS = new EnumMap<>(KennelWood.class);
    public static final Map<KennelWood, RegistryObject<Item>> KENNEL_ROOFS = new EnumMap<>(KennelWood.class);

    static {
        for (KennelWood wood : KennelWood.values()) {
            // The block is looked up inside the supplier, so its registration must already be
            // filled when the item is created.
            KENNELS.put(wood, ITEMS.register(wood.getId() + "_kennel",
                    () -> new BlockItem(ModBlocks.KENNELS.get(wood).get(), new Item.Properties())));
            // Each roof item is handed its wood, which KennelRoofItem.getWood returns.
            KENNEL_ROOFS.put(wood, ITEMS.register(wood.getId() + "_kennel_roof",
                    () -> new KennelRoofItem(new Item.Properties().m_41487_(1), wood)));
        }
    }

    private ModItems() {
    }
}
