/*
 * Registers one kennel block per KennelWood value, named after the wood's id plus _kennel, and
 * keeps each registration in KENNELS keyed by wood. Every block gets identical properties, so the
 * woods differ only by registry name.
 */
package com.tornebex.doghouse.registry;

import com.tornebex.doghouse.block.KennelBlock;
import com.tornebex.doghouse.block.KennelWood;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "doghouse");

    /**
     * An EnumMap iterates in KennelWood declaration order, so allKennels returns its blocks in
     * that order too.
     */
    public static final Map<KennelWood, RegistryObject<KennelBlock>> KENNELS = new EnumMap<>(KennelWood.class);

    static {
        for (KennelWood wood : KennelWood.values()) {
            KENNELS.put(wood, BLOCKS.register(wood.getId() + "_kennel",
                    () -> new KennelBlock(BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283825_)
                            .m_60978_(2.0f)
                            .m_60918_(SoundType.f_56736_)
                            .m_60955_())));
        }
    }

    /** All kennel block instances, used as the block entity's valid blocks set. */
    public static Block[] allKennels() {
        // Calls get() on every registration, so it is usable only once the blocks have been
        // registered.
        return KENNELS.values().stream().map(RegistryObject::get).toArray(Block[]::new);
    }

    private ModBlocks() {
    }
}
