/*
 * Registers the single kennel block entity type under the doghouse namespace, valid for every
 * kennel block from ModBlocks. Its supplier calls get() on each kennel block registration, so
 * those blocks must already be registered when it runs.
 */
package com.tornebex.doghouse.registry;

import com.tornebex.doghouse.block.KennelBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "doghouse");

    public static final RegistryObject<BlockEntityType<KennelBlockEntity>> KENNEL =
            BLOCK_ENTITIES.register("kennel",
                    () -> BlockEntityType.Builder.m_155273_(KennelBlockEntity::new, ModBlocks.allKennels()).m_58966_(null));

    private ModBlockEntities() {
    }
}
