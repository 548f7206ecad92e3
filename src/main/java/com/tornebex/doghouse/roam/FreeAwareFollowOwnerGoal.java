/*
 * Keeps a free-roaming wolf from following its owner: both overridden checks return false while
 * FreeRoam reports the wolf free, and otherwise defer to the inherited goal.
 */
package com.tornebex.doghouse.roam;

import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.animal.Wolf;

/** Skips following the owner while free-roaming. */
public class FreeAwareFollowOwnerGoal extends FollowOwnerGoal {
  private final Wolf wolf;

  public FreeAwareFollowOwnerGoal(Wolf wolf, double speedModifier, float startDistance,
                                  float stopDistance, boolean canFly) {
    super(wolf, speedModifier, startDistance, stopDistance, canFly);
    this.wolf = wolf;
  }

  @Override
  public boolean m_8036_() {
    // Short-circuit: the inherited check never runs for a free wolf.
    return !FreeRoam.isFree(wolf) && super.m_8036_();
  }

  @Override
  public boolean m_8045_() {
    return !FreeRoam.isFree(wolf) && super.m_8045_();
  }
}
