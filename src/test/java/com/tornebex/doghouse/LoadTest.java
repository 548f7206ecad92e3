/*
 * Checks what loading the mod registers. Building a Host loads the mod. Then the doghouse entries
 * of the block, item, block entity type and menu type registries, and the creative tab named main,
 * are compared with lists built from KennelWood in declaration order.
 */
package com.tornebex.doghouse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tornebex.doghouse.block.KennelWood;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {

    private static List<String> modIds(Registry<?> registry) {
        // Keeps only ids in the doghouse namespace, in the order the registry's entries map yields
        // its keys.
        return registry.entries.keySet().stream().filter(id -> id.namespace().equals("doghouse"))
                .map(ResourceLocation::path).toList();
    }

    @Test
    void loadingRegistersKennelsRoofsTagTypesAndTabInWoodOrder() {
        new Host();
        List<String> kennels = Arrays.stream(KennelWood.values()).map(wood -> wood.getId() + "_kennel").toList();
        List<String> tab = new ArrayList<>(kennels);
        kennels.forEach(kennel -> tab.add(kennel + "_roof"));
        tab.add("dog_tag");

        // Eleven woods give eleven kennel blocks. The 23 items match the tab's count of 11
        // kennels, 11 roofs and dog_tag.
        assertEquals(11, kennels.size());
        assertEquals(kennels, modIds(Registry.of(ForgeRegistries.BLOCKS)));
        assertEquals(23, modIds(Registry.of(ForgeRegistries.ITEMS)).size());
        assertEquals(List.of("kennel"), modIds(Registry.of(ForgeRegistries.BLOCK_ENTITY_TYPES)));
        assertEquals(List.of("kennel"), modIds(Registry.of(ForgeRegistries.MENU_TYPES)));
        var main = Registry.of(Registries.f_279569_).entries.get(new ResourceLocation("doghouse", "main"));
        assertEquals(tab, main.getDisplayItems().stream()
                .map(stack -> Registry.of(ForgeRegistries.ITEMS).getKey(stack.m_41720_()).path()).toList());
        assertEquals("Doghouse", main.title.getString());
    }
}
