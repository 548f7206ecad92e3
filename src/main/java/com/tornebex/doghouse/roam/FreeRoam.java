package com.tornebex.doghouse.roam;

import com.tornebex.doghouse.block.KennelBlock;
import com.tornebex.doghouse.block.KennelBlockEntity;
import com.tornebex.doghouse.home.KennelRegistry;
import com.tornebex.doghouse.home.WolfHome;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side logic for free-roaming dogs.
 *
 * The free flag and its counters live in the wolf's persistent data (NBT).
 */
public final class FreeRoam {
  // Goal priorities of the added shelter and return-to-restriction goals.
  private static final int SHELTER_GOAL_PRIORITY = 5;
  /**
   * Shelter gets the smaller number, so it is ahead of the return-to-restriction goal when both
   * compete.
   */
  private static final int RETURN_GOAL_PRIORITY = 7;
  // Seconds spent off the sleep spot during shelter time before the wolf is snapped onto it.
  private static final int SHELTER_SECONDS_BEFORE_TELEPORT = 45;
  // Inside the doghouse the wolf is considered to be sleeping when
  // it is within this many blocks of the sleep spot, along both horizontal axes.
  private static final double INSIDE_DISTANCE = 0.18;
  // Vertically we only care that the wolf is on the floor level, not about the exact spot.
  private static final double INSIDE_HEIGHT_TOLERANCE = 0.6;
  // The sleep spot is shifted slightly from the doghouse center toward the entrance side.
  private static final double SLEEP_SPOT_SHIFT = 1.5 / 16.0;

  /**
   * Compared against counters that grow by one per update call, so the thresholds count calls.
   */
  private static final int STRAY_SECONDS_BEFORE_TELEPORT = 20;
  private static final int TELEPORT_ATTEMPTS = 16;
  /**
   * Offsets fall in -3..3 horizontally and -1..1 vertically around the doghouse, tried up to 16
   * times.
   */
  private static final int TELEPORT_SPREAD = 3;

  // Persistent-data keys.
  private static final String TAG_FREE = "DoghouseFree";
  private static final String TAG_STRAY_SECONDS = "DoghouseStraySeconds";
  private static final String TAG_SHELTER_POS = "DoghouseShelterPos";
  private static final String TAG_SHELTER_SECONDS = "DoghouseShelterSeconds";

  private FreeRoam() {}

  public static boolean isFree(Wolf wolf) {
    return wolf.getPersistentData().m_128471_(TAG_FREE);
  }

  public static Optional<BlockPos> shelterPos(Wolf wolf) {
    CompoundTag data = wolf.getPersistentData();
    // Only a tag of the type trackShelter writes counts; anything else under the key reads as no
    // shelter.
    return data.m_128425_(TAG_SHELTER_POS, 4)
        ? Optional.of(BlockPos.m_122022_(data.m_128454_(TAG_SHELTER_POS))) : Optional.empty();
  }

  /**
   * Where a dog settles for the night: the doghouse center, shifted slightly
   * toward the entrance side.
   */
  public static Vec3 sleepSpot(BlockPos kennelPos, Direction facing) {
    // Example: facing with step x = 1, z = 0 puts the spot 1.5 / 16 = 0.09375 blocks east of the
    // block center.
    return Vec3.m_82539_(kennelPos)
        .m_82520_(facing.m_122429_() * SLEEP_SPOT_SHIFT, 0.0, facing.m_122431_() * SLEEP_SPOT_SHIFT);
  }

  /** True when the wolf is close enough to the sleep spot to count as asleep inside. */
  public static boolean isOnSleepSpot(Wolf wolf, Vec3 spot) {
    // Strict bounds: exactly 0.18 off on either horizontal axis, or 0.6 vertically, is not on the
    // spot.
    return Math.abs(wolf.m_20185_() - spot.f_82479_) < INSIDE_DISTANCE
        && Math.abs(wolf.m_20189_() - spot.f_82481_) < INSIDE_DISTANCE
        && Math.abs(wolf.m_20186_() - spot.f_82480_) < INSIDE_HEIGHT_TOLERANCE;
  }

  /** Takes a dog back from its doghouse: the doghouse stops letting it roam and the wolf is released. */
  public static void takeBackFromKennel(ServerLevel level, Wolf wolf) {
    // The doghouse flag is cleared before release, even when the wolf is not currently free.
    KennelRegistry.get(level.m_7654_()).getHome(wolf.m_20148_())
        .ifPresent(home -> returnWolfToOwner(level, home));
    // A wolf ordered to sit keeps sitting; otherwise it stands up.
    if (!wolf.m_21827_()) {
      wolf.m_21837_(false);
    }
    release(wolf);
  }

  /**
   * Swaps vanilla FollowOwnerGoal for the free-aware variant and adds the
   * return-to-restriction goal and the KennelShelterGoal if missing. Goal entries
   * are swapped in place, keeping their original priorities.
   */
  public static void installGoals(Wolf wolf) {
    GoalSelector selector = wolf.f_21345_;
    boolean hasReturnGoal = false;
    boolean hasShelterGoal = false;
    // Matches are collected first and swapped after the loop, so the goal set is not changed while
    // being iterated.
    List<WrappedGoal> vanillaFollow = new ArrayList<>();
    // Exact class: a foreign subclass of FollowOwnerGoal is left untouched.
    for (WrappedGoal entry : selector.m_148105_()) {
      Goal goal = entry.m_26015_();
      if (goal.getClass() == FollowOwnerGoal.class) {
        vanillaFollow.add(entry);
      } else if (goal instanceof MoveTowardsRestrictionGoal) {
        hasReturnGoal = true;
      } else if (goal instanceof KennelShelterGoal) {
        hasShelterGoal = true;
      }
    }
    // Running this again adds nothing: the replacement is no exact FollowOwnerGoal, and both added
    // goals are then found.
    for (WrappedGoal entry : vanillaFollow) {
      selector.m_25363_(entry.m_26015_());
      // The replacement always gets these fixed parameters, not those of the goal it replaces.
      selector.m_25352_(entry.m_26012_(),
          new FreeAwareFollowOwnerGoal(wolf, 1.0D, 10.0F, 2.0F, false));
    }
    if (!hasReturnGoal) {
      selector.m_25352_(RETURN_GOAL_PRIORITY, new MoveTowardsRestrictionGoal(wolf, 1.0D));
    }
    if (!hasShelterGoal) {
      selector.m_25352_(SHELTER_GOAL_PRIORITY, new KennelShelterGoal(wolf));
    }
  }

  /** Updates the free-roaming state: frees or releases the wolf, tracks strays and shelter time. */
  public static void update(Wolf wolf) {
    // Client-side copies are never touched.
    if (!(wolf.m_9236_() instanceof ServerLevel level)) {
      return;
    }
    // Without this check passing no registry lookup happens, the home is empty and the wolf is
    // released below.
    Optional<WolfHome> homeOpt = wolf.m_21824_()
        ? KennelRegistry.get(level.m_7654_()).getHome(wolf.m_20148_()) : Optional.empty();
    // Ordered to sit while free -> the doghouse stops letting it roam.
    if (homeOpt.isPresent() && wolf.m_21827_() && isFree(wolf)) {
      // canRoamAround then also fails on the same condition, so the wolf is released in this same
      // call.
      returnWolfToOwner(level, homeOpt.get());
    }
    if (homeOpt.isEmpty() || !canRoamAround(level, wolf, homeOpt.get())) {
      release(wolf);
      return;
    }
    WolfHome home = homeOpt.get();
    // The roaming area is reapplied on every call, so a changed radius takes effect on the next
    // update.
    BlockPos kennelPos = home.pos();
    // Area around the doghouse within which the wolf may wander.
    wolf.m_21446_(kennelPos, home.radius());
    CompoundTag data = wolf.getPersistentData();
    // Written every call; mark does nothing if the marker is already there.
    data.m_128379_(TAG_FREE, true);
    FreeMarker.mark(wolf);

    trackShelter(level, wolf, kennelPos, data);

    // Outside the area the stray counter runs; after enough of it the wolf is
    // teleported next to the doghouse.
    if (wolf.m_21533_()) {
      // Any call inside the area resets the stray count completely.
      data.m_128473_(TAG_STRAY_SECONDS);
    } else {
      int strayed = data.m_128451_(TAG_STRAY_SECONDS) + 1;
      // A failed teleport keeps the count at or above the threshold, so the next call tries again.
      if (strayed >= STRAY_SECONDS_BEFORE_TELEPORT && teleportNear(level, wolf, kennelPos)) {
        strayed = 0;
      }
      data.m_128405_(TAG_STRAY_SECONDS, strayed);
    }
  }

  /** Shelter tracking: only at night and while rain or snow falls at the doghouse. */
  private static void trackShelter(ServerLevel level, Wolf wolf, BlockPos kennelPos,
                                   CompoundTag data) {
    if (!shouldShelter(level, kennelPos)) {
      data.m_128473_(TAG_SHELTER_POS);
      data.m_128473_(TAG_SHELTER_SECONDS);
      return;
    }
    // Stored even when no doghouse stands there; KennelShelterGoal then fails to load it and does
    // not shelter.
    data.m_128356_(TAG_SHELTER_POS, kennelPos.m_121878_());
    BlockState state = level.m_8055_(kennelPos);
    if (!KennelBlock.isKennel(state)) {
      return;
    }
    Vec3 spot = sleepSpot(kennelPos, state.m_61143_(KennelBlock.FACING));
    // Reaching the spot or having a target resets the count, so only continuous time away reaches
    // the threshold.
    if (isOnSleepSpot(wolf, spot) || wolf.m_5448_() != null) {
      data.m_128473_(TAG_SHELTER_SECONDS);
      return;
    }
    int seconds = data.m_128451_(TAG_SHELTER_SECONDS) + 1;
    // As with strays, a failed placement leaves the count high and retries on each later call.
    if (seconds >= SHELTER_SECONDS_BEFORE_TELEPORT && placeAt(level, wolf, spot)) {
      seconds = 0;
    }
    data.m_128405_(TAG_SHELTER_SECONDS, seconds);
  }

  /** Snaps the wolf onto the sleep spot if nothing collides there. */
  private static boolean placeAt(ServerLevel level, Wolf wolf, Vec3 spot) {
    // Never places into an unloaded chunk.
    if (!level.m_46749_(BlockPos.m_274446_(spot))) {
      return false;
    }
    // The current bounding box is moved by the offset to the spot, so the collision test uses the
    // wolf's real size.
    AABB box = wolf.m_20191_().m_82386_(
        spot.f_82479_ - wolf.m_20185_(),
        spot.f_82480_ - wolf.m_20186_(),
        spot.f_82481_ - wolf.m_20189_());
    if (!level.m_45756_(wolf, box)) {
      return false;
    }
    wolf.m_7678_(spot.f_82479_, spot.f_82480_, spot.f_82481_, wolf.m_146908_(), wolf.m_146909_());
    // Stops the current path so it does not pull the wolf straight off the new position.
    wolf.m_21573_().m_26573_();
    return true;
  }

  private static boolean canRoamAround(ServerLevel level, Wolf wolf, WolfHome home) {
    // Any of these failing makes update release the wolf.
    if (!home.free() || wolf.m_21827_() || wolf.m_21523_()
        || !level.m_46472_().equals(home.dimension())
        || !level.m_46749_(home.pos())) {
      return false;
    }
    if (!KennelBlock.isKennel(level.m_8055_(home.pos()))) {
      // The doghouse is gone - clear the stale registry entry.
      KennelRegistry.get(level.m_7654_()).clearHome(wolf.m_20148_(), home.dimension(), home.pos());
      return false;
    }
    return true;
  }

  /** Marks the wolf's doghouse block entity as no longer letting it roam. */
  private static void returnWolfToOwner(ServerLevel level, WolfHome home) {
    // Outside the doghouse's dimension or with its chunk unloaded, the block entity keeps its
    // flag.
    if (level.m_46472_().equals(home.dimension()) && level.m_46749_(home.pos())
        && level.m_7702_(home.pos()) instanceof KennelBlockEntity kennel) {
      kennel.setFree(false);
    }
  }

  /** Only in fitting dimension types: at night, or when it precipitates at the doghouse. */
  private static boolean shouldShelter(ServerLevel level, BlockPos kennelPos) {
    DimensionType type = level.m_6042_();
    // Both dimension-type checks must pass, otherwise there is never any sheltering.
    if (!type.f_223549_() || type.m_63967_()) {
      return false;
    }
    // Weather counts only where the biome at the doghouse has some precipitation, so snow counts
    // and dry biomes do not.
    boolean raining = level.m_46471_() && level.m_204166_(kennelPos).m_203334_().m_264600_(kennelPos)
        != Biome.Precipitation.NONE;
    return level.m_46462_() || raining;
  }

  /** Clears the roaming restriction, the marker, the free flag and the counters. No-op if not free. */
  private static void release(Wolf wolf) {
    CompoundTag data = wolf.getPersistentData();
    // update calls this for every wolf that cannot roam; the early return keeps it from touching
    // wolves this class never freed.
    if (!data.m_128471_(TAG_FREE)) {
      return;
    }
    wolf.m_147271_();
    FreeMarker.unmark(wolf);
    data.m_128473_(TAG_FREE);
    data.m_128473_(TAG_STRAY_SECONDS);
    data.m_128473_(TAG_SHELTER_POS);
    data.m_128473_(TAG_SHELTER_SECONDS);
  }

  private static boolean teleportNear(ServerLevel level, Wolf wolf, BlockPos center) {
    // Unloaded chunks are left alone; the stray counter keeps running, so the
    // teleport happens once the chunk is loaded.
    if (!level.m_46749_(center)) {
      return false;
    }
    for (int attempt = 0; attempt < TELEPORT_ATTEMPTS; attempt++) {
      int dx = wolf.m_217043_().m_216332_(-TELEPORT_SPREAD, TELEPORT_SPREAD);
      int dy = wolf.m_217043_().m_216332_(-1, 1);
      int dz = wolf.m_217043_().m_216332_(-TELEPORT_SPREAD, TELEPORT_SPREAD);
      // The doghouse's own column is never a target.
      if (dx == 0 && dz == 0) {
        continue;
      }
      BlockPos target = center.m_7918_(dx, dy, dz);
      // The target must lie inside the roaming area and in a loaded chunk.
      if (!wolf.m_21444_(target) || !level.m_46749_(target)) {
        continue;
      }
      // The path type is taken from a mutable copy of the target position.
      BlockPathTypes pathType = WalkNodeEvaluator.m_77604_(level, target.m_122032_());
      if (pathType != BlockPathTypes.WALKABLE) {
        continue;
      }
      BlockState below = level.m_8055_(target.m_7495_());
      // Standing on leaves is rejected even when the path type allows it.
      if (below.m_60734_() instanceof LeavesBlock) {
        continue;
      }
      // The box is shifted by the target minus the wolf's block position, keeping its offset
      // within the block.
      if (!level.m_45756_(wolf, wolf.m_20191_().m_82338_(target.m_121996_(wolf.m_20183_())))) {
        continue;
      }
      // The wolf lands at the block's horizontal center, at the target's floor height.
      wolf.m_7678_(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5,
          wolf.m_146908_(), wolf.m_146909_());
      wolf.m_21573_().m_26573_();
      return true;
    }
    return false;
  }
}
