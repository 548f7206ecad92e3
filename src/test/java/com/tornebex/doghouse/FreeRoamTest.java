/*
 * Tests free roaming: a wolf whose kennel is set free stays near it under a restriction, is
 * teleported back after straying, sleeps in the kennel at night, shelters from rain or snow, and
 * is released when it sits, is leashed, is in another dimension or loses its kennel. It also
 * checks that a death removes the home for good and that installing goals twice adds nothing. Some
 * tests call FreeRoam.update directly to count updates exactly, while others tick the server so
 * the mod's own handlers run.
 */
package com.tornebex.doghouse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tornebex.doghouse.block.KennelBlockEntity;
import com.tornebex.doghouse.home.WolfHome;
import com.tornebex.doghouse.menu.KennelMenu;
import com.tornebex.doghouse.roam.FreeMarker;
import com.tornebex.doghouse.roam.FreeRoam;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.junit.jupiter.api.Test;

class FreeRoamTest {
    /**
     * Shared by every test through the static handler; set only around one die call and reset
     * right after, so other deaths go through.
     */
    private static boolean cancelDeaths;

    static {
        // Registers keepAlive once, when the class is first loaded.
        MinecraftForge.EVENT_BUS.register(FreeRoamTest.class);
    }

    /**
     * HIGHEST priority runs it ahead of normal-priority handlers; the death test expects a
     * cancelled death to leave the home in place.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    static void keepAlive(LivingDeathEvent event) {
        event.setCanceled(cancelDeaths);
    }

    private final Host host = new Host();

    /** A wolf whose kennel, facing east, is free; ticked until its first update. */
    private Wolf freeWolf(double x, double z) {
        Wolf wolf = host.wolfAtKennel(x, z);
        host.player.clickButton(KennelMenu.BUTTON_TOGGLE_FREE);
        host.tick(20);
        return wolf;
    }

    /**
     * Lists the simple class names of the wolf's goals, sorted so comparisons don't depend on the
     * order the goals were added in.
     */
    private static List<String> goals(Wolf wolf) {
        return wolf.f_21345_.m_148105_().stream().map(entry -> entry.m_26015_().getClass().getSimpleName()).sorted().toList();
    }

    @Test
    void freeWolfIsRestrictedMarkedAndTeleportedBackAfterStraying() {
        Wolf wolf = freeWolf(5, 0);
        assertTrue(FreeRoam.isFree(wolf));
        assertTrue(FreeMarker.isMarked(wolf));
        // The restriction is centered on the kennel with the default radius 16.
        assertEquals(Host.KENNEL, wolf.restrictCenter());
        assertEquals(16, wolf.restrictRadius());
        assertTrue(goals(wolf).contains("FreeAwareFollowOwnerGoal"));
        assertFalse(goals(wolf).contains("FollowOwnerGoal"));

        // The owner moves to x -40, past the kennel; after 100 ticks the free wolf must still be
        // at positive x, not following.
        host.player.m_6034_(-40, 0, 0);
        host.tick(100);
        assertTrue(wolf.m_20185_() > 0, "a free wolf doesn't follow its owner");

        wolf.m_6034_(60, 0, 0);
        // Nineteen updates, counted from 1, leave the wolf at x 60, 57 blocks from the kennel.
        for (int update = 1; update < 20; update++) {
            FreeRoam.update(wolf);
        }
        assertEquals(60, wolf.m_20185_());
        // The 20th update teleports; a try that finds no free spot near the kennel is repeated on the next.
        for (int update = 0; update < 5 && wolf.m_20185_() == 60; update++) {
            FreeRoam.update(wolf);
        }
        // Within 3 blocks on x and on z plus 1 for height: 3 * 3 * 2 + 1 = 19 is the largest
        // squared distance allowed.
        assertTrue(wolf.m_20183_().distSqr(Host.KENNEL) <= 3 * 3 * 2 + 1);
    }

    @Test
    void sittingReleasesTheWolfAndTurnsTheKennelsFreeFlagOff() {
        Wolf wolf = freeWolf(5, 0);
        host.hold(new ItemStack(Items.STICK));
        // By the test name, the stick click sits the wolf, which must release it and turn off the
        // kennel's free flag.
        host.player.interactOn(wolf, InteractionHand.MAIN_HAND);
        host.tick(20);

        assertFalse(host.kennel().isFree());
        assertFalse(FreeRoam.isFree(wolf));
        assertFalse(FreeMarker.isMarked(wolf));
        // -1 is the radius read back once the restriction has been removed.
        assertEquals(-1, wolf.restrictRadius());
    }

    @Test
    void leashOtherDimensionAndVanishedKennelReleaseTheWolf() {
        Wolf wolf = freeWolf(5, 0);
        // A leash releases the wolf on the next update but, unlike sitting, leaves the kennel's
        // free flag on.
        wolf.leashed = true;
        FreeRoam.update(wolf);
        assertFalse(FreeRoam.isFree(wolf));
        assertTrue(host.kennel().isFree());

        Wolf away = new Wolf(EntityType.f_20499_, host.server.level(Level.NETHER));
        away.tame(host.player);
        // Home in the overworld, wolf in the nether, and the free flag set by hand in its
        // persistent data.
        host.registry().setHome(away.m_20148_(), new WolfHome(Level.OVERWORLD, Host.KENNEL, 16, true));
        away.getPersistentData().m_128379_("DoghouseFree", true);
        FreeRoam.update(away);
        assertFalse(FreeRoam.isFree(away));

        BlockPos empty = new BlockPos(20, 0, 20);
        Wolf here = host.wolf(20, 20);
        host.registry().setHome(here.m_20148_(), new WolfHome(Level.OVERWORLD, empty, 16, true));
        // No kennel stands at 20 0 20, so the update drops this wolf's home from the registry.
        FreeRoam.update(here);
        assertTrue(host.registry().getHome(here.m_20148_()).isEmpty());
    }

    @Test
    void atNightTheWolfSleepsInTheKennelFacingTheDoorAndStepsOutAtDay() {
        Wolf wolf = freeWolf(8, 3);
        // The 200 ticks after setting the day time to 13000 give the wolf time to walk home and
        // lie down.
        host.level.dayTime = 13000;
        host.tick(200);

        assertTrue(wolf.m_21825_());
        assertEquals(270, wolf.m_146908_());
        // The sleep spot is 1.5/16 east of the block center: 3 + 0.5 + 0.09375 = 3.59375 on x and
        // 0.5 on z, each within 0.18.
        assertEquals(Host.KENNEL.m_123341_() + 0.5 + 1.5 / 16, wolf.m_20185_(), 0.18);
        assertEquals(Host.KENNEL.m_123343_() + 0.5, wolf.m_20189_(), 0.18);

        host.level.dayTime = 1000;
        host.tick(100);
        assertFalse(wolf.m_21825_());
        // By day it steps out to the block east of the kennel, 4 0 0, in front of the door.
        assertEquals(Host.KENNEL.m_121945_(Direction.EAST), wolf.m_20183_());
    }

    @Test
    void aWolfStillAwayAfter45UpdatesIsPlacedOnTheSleepSpot() {
        Wolf wolf = freeWolf(8, 3);
        host.level.dayTime = 13000;
        // Updates alone, with no ticks to let it walk, so after 45 of them at night the wolf is
        // placed on the kennel block itself.
        for (int update = 0; update < 45; update++) {
            FreeRoam.update(wolf);
        }
        assertEquals(Host.KENNEL, wolf.m_20183_());
    }

    @Test
    void shelterOnlyUnderSkyLightWithoutFixedTimeAndWhereItPrecipitates() {
        Wolf wolf = freeWolf(8, 3);
        // Rain over a biome without precipitation gives no shelter; switching the same spot to
        // snow makes the kennel a shelter.
        host.level.raining = true;
        host.level.biomes.put(Host.KENNEL, new Biome(Biome.Precipitation.NONE));
        FreeRoam.update(wolf);
        assertTrue(FreeRoam.shelterPos(wolf).isEmpty());

        host.level.biomes.put(Host.KENNEL, new Biome(Biome.Precipitation.SNOW));
        FreeRoam.update(wolf);
        assertEquals(Host.KENNEL, FreeRoam.shelterPos(wolf).orElseThrow());

        Wolf nether = new Wolf(EntityType.f_20499_, host.server.level(Level.NETHER));
        nether.tame(host.player);
        host.registry().setHome(nether.m_20148_(), new WolfHome(Level.NETHER, BlockPos.f_121853_, 16, true));
        // Copies the overworld kennel's block state into the nether at the origin so the home
        // there points at a kennel.
        host.server.level(Level.NETHER).m_7731_(BlockPos.f_121853_, host.level.m_8055_(Host.KENNEL), 3);
        host.server.level(Level.NETHER).dayTime = 13000;
        FreeRoam.update(nether);
        // At night in the nether the wolf stays free yet gets no shelter spot, which the test name
        // ties to sky light and a fixed time.
        assertTrue(FreeRoam.isFree(nether));
        assertTrue(FreeRoam.shelterPos(nether).isEmpty());
    }

    @Test
    void ownersEmptyHandTakesTheWolfBack() {
        Wolf wolf = freeWolf(5, 0);
        // With f_41583_ in hand, the owner's click takes the wolf back: the free flag goes off,
        // event 7 plays and m_21827_ stays false.
        host.hold(ItemStack.f_41583_);
        host.player.interactOn(wolf, InteractionHand.MAIN_HAND);

        assertFalse(host.kennel().isFree());
        assertFalse(FreeRoam.isFree(wolf));
        assertTrue(wolf.entityEvents.contains((byte) 7));
        assertFalse(wolf.m_21827_());
    }

    @Test
    void deathDropsTheHomeForGoodUnlessCancelled() {
        Wolf wolf = host.wolfAtKennel(5, 0);
        cancelDeaths = true;
        // The cancelled death leaves the wolf alive and its home kept.
        wolf.die();
        cancelDeaths = false;
        assertTrue(wolf.m_6084_());
        assertTrue(host.registry().getHome(wolf.m_20148_()).isPresent());

        // A real death removes the home, and putting the tag back does not register it again,
        // because the registry remembers the wolf as dead.
        wolf.die();
        assertTrue(host.registry().getHome(wolf.m_20148_()).isEmpty());
        host.player.clickSlot(KennelBlockEntity.SLOT_TAG, ClickType.QUICK_MOVE);
        host.put(KennelBlockEntity.SLOT_TAG, Host.tagFor(wolf));
        assertTrue(host.registry().getHome(wolf.m_20148_()).isEmpty());
        assertTrue(host.registry().isDead(wolf.m_20148_()));
    }

    @Test
    void installingGoalsTwiceAddsNothing() {
        // Adding the wolf to the level already installs the goals once; a second install must
        // leave the sorted list unchanged.
        Wolf wolf = host.wolf(1, 0);
        List<String> once = goals(wolf);
        FreeRoam.installGoals(wolf);
        assertEquals(once, goals(wolf));
        assertEquals(List.of("FreeAwareFollowOwnerGoal", "KennelShelterGoal", "MoveTowardsRestrictionGoal"), once);
    }
}
