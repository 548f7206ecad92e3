package com.tornebex.doghouse;

import com.tornebex.doghouse.registry.ModBlockEntities;
import com.tornebex.doghouse.registry.ModBlocks;
import com.tornebex.doghouse.registry.ModCreativeTabs;
import com.tornebex.doghouse.registry.ModItems;
import com.tornebex.doghouse.registry.ModMenuTypes;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * The mod's entry point. Forge constructs it once; the deferred registers fill in when their
 * registry events fire on the mod bus.
 */
@Mod("doghouse")
public class Doghouse {

    public static final Logger LOGGER = LogUtils.getLogger();

    public Doghouse() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModMenuTypes.MENUS.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);
    }
}
