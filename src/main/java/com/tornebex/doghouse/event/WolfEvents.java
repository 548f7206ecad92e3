package com.tornebex.doghouse.event;

import com.tornebex.doghouse.home.KennelRegistry;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Cleans up kennel registry entries when a tamed wolf dies. */
@Mod.EventBusSubscriber(modid = "doghouse")
public final class WolfEvents {

    private WolfEvents() {}

    /**
     * Forge skips cancelled events for this handler, so a death that another handler prevents
     * keeps the wolf's home.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Wolf wolf) || !wolf.m_21824_()) {
            return;
        }
        // The registry lives on the server, so client-side deaths are ignored.
        if (!(wolf.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // Permanent: the wolf's UUID is marked dead and never gets a registry entry again.
        KennelRegistry.get(level.m_7654_()).forgetWolf(wolf.m_20148_());
    }
}
