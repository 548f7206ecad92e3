package com.tornebex.doghouse.client;

import com.tornebex.doghouse.registry.ModBlocks;
import com.tornebex.doghouse.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Binds {@link KennelScreen} to the kennel menu on the client once all menu types are
 * registered.
 */
@Mod.EventBusSubscriber(modid = "doghouse", bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public final class ClientSetup {
    private ClientSetup() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the binding to the main thread, off the parallel setup phase.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.KENNEL.get(),
                (menu, inventory, title) -> new KennelScreen(menu, inventory, title)));
    }

    /**
     * Registers {@link KennelColors} as the tint source for every kennel block.
     */
    @SubscribeEvent
    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event) {
        // Only blocks returned by allKennels get this handler; a kennel block missing from that
        // list gets no tint from KennelColors.
        event.register(new KennelColors(), ModBlocks.allKennels());
    }

    /**
     * The wolf renderer draws the free collar and faces free wolves sitting in a kennel
     * toward its door; see {@link FreeWolfRenderer}.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // This replaces the renderer for the whole entity type, so every entity of it is drawn by
        // FreeWolfRenderer, marked or not.
        event.registerEntityRenderer(EntityType.f_20499_, FreeWolfRenderer::new);
    }
}
