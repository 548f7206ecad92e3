package com.tornebex.doghouse.roam;

import com.tornebex.doghouse.block.KennelBlock;
import com.tornebex.doghouse.home.KennelRegistry;
import com.tornebex.doghouse.home.WolfHome;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Free dogs shelter in their doghouse at night and in bad weather: walk up to the
 * approach spot in front of the door, move straight inside, and sit down on the
 * sleep spot. When sheltering ends, a dog still inside steps out to the doorstep.
 */
public class KennelShelterGoal extends Goal {
  /** Distance of the approach spot in front of the doghouse center, blocks. */
  private static final double APPROACH_DISTANCE = 2.0;
  /** Within this distance of the approach spot, steer directly instead of pathfinding. */
  private static final double FINE_STEERING_DISTANCE = 1.2;
  /** Minimum distance in front of the doghouse center for direct steering, blocks. */
  private static final double MIN_ALONG_FOR_FINE_STEERING = 0.9;
  /** Upper bound of the lateral error for moving straight in, blocks. */
  private static final double MAX_LATERAL_ERROR = 0.2;
  /**
   * Slope of the allowed lateral error; see allowedLateralError.
   */
  private static final double LATERAL_ERROR_PER_BLOCK = 0.16;
  /** Lateral slack close to the doghouse center, blocks. */
  private static final double MAX_LATERAL_ERROR_INSIDE = 0.35;
  private static final double SPEED = 1.0;
  /** How often to recompute the path on the way in, ticks. */
  private static final int REPATH_TICKS = 20;

  /** Distance in front of the center at which the dog counts as out, blocks. */
  private static final double LEFT_ALONG = 0.85;
  /** Leaving gives up after this many ticks; the goal then waits the retry delay. */
  private static final int LEAVE_TIMEOUT_TICKS = 100;
  /**
   * Ticks after a timed-out leave before standing inside may start the goal again.
   */
  private static final int LEAVE_RETRY_DELAY_TICKS = 200;
  /**
   * Area in and in front of the doghouse in which a leaving dog is still steered, blocks.
   * Lateral is off the axis between the doghouse center and the door, along is measured
   * from the center.
   */
  private static final double MAX_LEAVE_LATERAL = 0.6;
  /**
   * Along may reach a little behind the center, covering the whole doghouse interior.
   */
  private static final double MIN_LEAVE_ALONG = -0.7;
  private static final double MAX_LEAVE_ALONG = 1.7;

  private final Wolf wolf;
  /**
   * Placeholders only; the start check returns true only after load has set both fields.
   */
  private BlockPos kennelPos = BlockPos.f_121853_;
  private Direction front = Direction.NORTH;
  private int repathCooldown;
  private int leaveTicks;
  private long leaveRetryAt;

  public KennelShelterGoal(Wolf wolf) {
    this.wolf = wolf;
    // Claims both movement and looking, so other goals needing either wait while this runs.
    this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
  }

  @Override
  public boolean m_8036_() {
    // Not while ordered to sit, leashed or having a target.
    if (wolf.m_21827_() || wolf.m_21523_() || wolf.m_5448_() != null) {
      return false;
    }
    // Shelter time: head for the doghouse stored in the persistent data.
    BlockPos pos = FreeRoam.shelterPos(wolf).orElse(null);
    // The stored position comes from the wolf's own home in FreeRoam.update, so no ownership check
    // is needed here.
    if (pos != null && FreeRoam.isFree(wolf) && load(pos)) {
      return true;
    }
    // Otherwise step out if standing inside its own doghouse.
    BlockPos here = wolf.m_20183_();
    // Leaving needs the wolf's own block to be its registered doghouse and the retry delay to have
    // passed.
    return wolf.m_9236_().m_46467_() >= leaveRetryAt && load(here) && ownsKennel(here);
  }

  /** Loads position and facing if a doghouse stands at the position, false otherwise. */
  private boolean load(BlockPos pos) {
    if (!wolf.m_9236_().m_46749_(pos)) {
      return false;
    }
    BlockState state = wolf.m_9236_().m_8055_(pos);
    if (!KennelBlock.isKennel(state)) {
      return false;
    }
    kennelPos = pos;
    front = state.m_61143_(KennelBlock.FACING);
    return true;
  }

  /** Is the doghouse at the position exactly the one to which this dog is registered. */
  private boolean ownsKennel(BlockPos pos) {
    return wolf.m_9236_() instanceof ServerLevel level && KennelRegistry.get(level.m_7654_())
        .getHome(wolf.m_20148_()).filter(home -> home.isAt(level.m_46472_(), pos)).isPresent();
  }

  @Override
  public boolean m_8045_() {
    if (wolf.m_21827_() || wolf.m_21523_() || wolf.m_5448_() != null) {
      return false;
    }
    // && binds tighter than ||: it continues while sheltering, or while leaving with time left,
    // not out yet and still near the door.
    return isSheltering() || leaveTicks < LEAVE_TIMEOUT_TICKS && !hasLeft() && stillAtDoor();
  }

  /** Whether the dog is still in the area in and right in front of the doghouse. */
  private boolean stillAtDoor() {
    if (!KennelBlock.isKennel(wolf.m_9236_().m_8055_(kennelPos))) {
      return false;
    }
    double along = along();
    // Perpendicular distance from the center-to-door axis, the cross product with the facing step.
    double lateral = Math.abs(
        (wolf.m_20185_() - (kennelPos.m_123341_() + 0.5)) * front.m_122431_()
        - (wolf.m_20189_() - (kennelPos.m_123343_() + 0.5)) * front.m_122429_());
    return lateral <= MAX_LEAVE_LATERAL
        && along >= MIN_LEAVE_ALONG && along <= MAX_LEAVE_ALONG;
  }

  /** Whether the free dog should shelter in the loaded doghouse. */
  private boolean isSheltering() {
    return FreeRoam.isFree(wolf)
        && FreeRoam.shelterPos(wolf).filter(kennelPos::equals).isPresent();
  }

  /** Blocks in front of the doghouse center, along the front axis. */
  private double along() {
    // Dot product with the facing step; facing +X with the wolf 1 block east of center gives 1.0.
    return (wolf.m_20185_() - (kennelPos.m_123341_() + 0.5)) * front.m_122429_()
        + (wolf.m_20189_() - (kennelPos.m_123343_() + 0.5)) * front.m_122431_();
  }

  /** Has come out in front of the door. */
  private boolean hasLeft() {
    return along() >= LEFT_ALONG;
  }

  @Override
  public void m_8056_() {
    repathCooldown = 0;
    leaveTicks = 0;
  }

  @Override
  public void m_8041_() {
    // Only a timeout sets the retry delay; leaving successfully or being interrupted does not.
    if (leaveTicks >= LEAVE_TIMEOUT_TICKS) {
      leaveRetryAt = wolf.m_9236_().m_46467_() + LEAVE_RETRY_DELAY_TICKS;
    }
    // Stands up when the goal ends unless ordered to sit.
    wolf.m_21573_().m_26573_();
    if (!wolf.m_21827_()) {
      wolf.m_21837_(false);
    }
  }

  @Override
  public boolean m_183429_() {
    return true;
  }

  @Override
  public void m_8037_() {
    if (isSheltering()) {
      // Reset so that switching to leaving later gets the full timeout.
      leaveTicks = 0;
      enter();
    } else {
      leave();
    }
  }

  /** Step out to the doorstep in front of the doghouse. */
  private void leave() {
    leaveTicks++;
    if (wolf.m_21825_()) {
      wolf.m_21837_(false);
    }
    // Center of the block in front of the doghouse.
    Vec3 doorstep = Vec3.m_82539_(kennelPos.m_121945_(front));
    // Steer directly instead of pathfinding.
    wolf.m_21573_().m_26573_();
    wolf.m_21566_().m_6849_(doorstep.f_82479_, doorstep.f_82480_, doorstep.f_82481_, SPEED);
  }

  private void enter() {
    Vec3 center = Vec3.m_82539_(kennelPos);
    Vec3 spot = FreeRoam.sleepSpot(kennelPos, front);

    if (FreeRoam.isOnSleepSpot(wolf, spot)) {
      settle(spot);
      return;
    }
    // Off the spot the wolf stands up before moving.
    wolf.m_21837_(false);

    // Lined up with the door: move straight onto the sleep spot.
    double offsetX = wolf.m_20185_() - center.f_82479_;
    double offsetZ = wolf.m_20189_() - center.f_82481_;
    double along = offsetX * front.m_122429_() + offsetZ * front.m_122431_();
    double lateral = Math.abs(offsetX * front.m_122431_() - offsetZ * front.m_122429_());
    // Band of -0.5..2.5 along covers the interior and the area just in front of the door.
    if (lateral <= allowedLateralError(along) && along >= -0.5 && along <= 2.5) {
      wolf.m_21573_().m_26573_();
      wolf.m_21566_().m_6849_(spot.f_82479_, spot.f_82480_, spot.f_82481_, SPEED);
      return;
    }

    // Otherwise head for the approach spot in front of the door: steer directly when
    // close, pathfind when farther away.
    Vec3 approach = center.m_82520_(front.m_122429_() * APPROACH_DISTANCE, 0.0,
        front.m_122431_() * APPROACH_DISTANCE);
    double toApproach = Math.sqrt(square(wolf.m_20185_() - approach.f_82479_)
        + square(wolf.m_20189_() - approach.f_82481_));
    // Direct steering needs the wolf in front (along 0.9 or more) and within 1.2 blocks
    // horizontally of the approach spot.
    if (along >= MIN_ALONG_FOR_FINE_STEERING && toApproach <= FINE_STEERING_DISTANCE) {
      wolf.m_21573_().m_26573_();
      wolf.m_21566_().m_6849_(
          approach.f_82479_, approach.f_82480_, approach.f_82481_, SPEED);
      return;
    }
    // Recomputes at most every 20 ticks; the start resets the cooldown to 0, so the first call
    // always pathfinds.
    if (--repathCooldown <= 0) {
      wolf.m_21573_().m_26519_(
          approach.f_82479_, approach.f_82480_, approach.f_82481_, SPEED);
      repathCooldown = REPATH_TICKS;
    }
  }

  private static double allowedLateralError(double along) {
    // Example: along 1.0 allows 0.16, along 1.25 or more is capped at 0.2, below 0.5 the slack is
    // 0.35.
    if (along < 0.5) {
      return MAX_LATERAL_ERROR_INSIDE;
    }
    return Math.min(MAX_LATERAL_ERROR, LATERAL_ERROR_PER_BLOCK * along);
  }

  private static double square(double value) {
    return value * value;
  }

  /** On the sleep spot: snap the position, sit down and face the door. */
  private void settle(Vec3 spot) {
    wolf.m_21573_().m_26573_();
    if (!wolf.m_21825_()) {
      // Snapped only once when sitting down, keeping the current height.
      wolf.m_6034_(spot.f_82479_, wolf.m_20186_(), spot.f_82481_);
      wolf.m_21837_(true);
    }
    // Stop any leftover movement.
    wolf.m_21566_().m_6849_(wolf.m_20185_(), wolf.m_20186_(), wolf.m_20189_(), 0.0);
    float yaw = front.m_122435_();
    wolf.m_146922_(yaw);
    wolf.m_5616_(yaw);
    wolf.m_5618_(yaw);
  }
}
