package com.tornebex.doghouse.event;

import com.tornebex.doghouse.roam.FreeMarker;
import com.tornebex.doghouse.roam.FreeRoam;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Wires free-roaming behavior into wolf lifecycle events. */
@Mod.EventBusSubscriber(modid = "doghouse")
public final class RoamEvents {

    /** Free wolves reconsider their spot this often (ticks). */
    private static final int UPDATE_INTERVAL_TICKS = 20;

    /** Entity event id that plays the taming-succeeded heart particles. */
    private static final byte TAMING_SUCCEEDED_EVENT = 7;

    private RoamEvents() {}

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Goals are installed only on the server, and on every wolf that joins, tamed or not.
        if (!event.getLevel().m_5776_() && event.getEntity() instanceof Wolf wolf) {
            FreeRoam.installGoals(wolf);
        }
    }

    /** Right-clicking a resting wolf with an empty hand takes it back from the kennel. */
    @SubscribeEvent
    public static void onWolfInteract(PlayerInteractEvent.EntityInteract event) {
        // Only main-hand clicks count, so one click is handled once and not again for the off
        // hand.
        if (event.getHand() != InteractionHand.MAIN_HAND || !event.getItemStack().m_41619_()) {
            return;
        }
        if (!(event.getTarget() instanceof Wolf wolf) || !wolf.m_21824_() || !wolf.m_21830_(event.getEntity())) {
            return;
        }

        // The client can't read the SavedData registry, so decide intercepts
        // from synced state there.
        boolean clientSide = event.getLevel().m_5776_();
        boolean roaming = clientSide ? FreeMarker.isMarked(wolf) : FreeRoam.isFree(wolf);
        if (!roaming) {
            return;
        }

        // Cancelling on both sides keeps the client from running its own interaction while the
        // server takes the wolf back.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(clientSide));
        // Only the server changes the registry and plays the hearts.
        if (wolf.m_9236_() instanceof ServerLevel level) {
            FreeRoam.takeBackFromKennel(level, wolf);
            level.m_7605_(wolf, TAMING_SUCCEEDED_EVENT);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Runs for each wolf once every 20 of its ticks, on the server only; update gets every
        // wolf, not only free ones.
        if (event.getEntity() instanceof Wolf wolf && !wolf.m_9236_().f_46443_
                && wolf.f_19797_ % UPDATE_INTERVAL_TICKS == 0) {
            FreeRoam.update(wolf);
        }
    }
}
