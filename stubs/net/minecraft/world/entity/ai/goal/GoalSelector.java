// Host stand-in (Minecraft 1.20.1): each tick stops goals that can't continue, starts goals that can
// run (a running goal with a lower or equal priority number keeps a flag it holds; others give it up),
// and ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public Set<WrappedGoal> m_148105_() {
        return goals;
    }

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    public void m_25363_(Goal goal) {
        goals.removeIf(entry -> {
            if (entry.m_26015_() != goal) {
                return false;
            }
            if (entry.running) {
                stop(entry);
            }
            return true;
        });
    }

    /**
     * A full selection pass runs on each call; Minecraft's mobs call it only on alternate ticks
     * and, in between, tick just the goals that ask to run every tick.
     */
    public void tick() {
        for (WrappedGoal entry : List.copyOf(goals)) {
            if (entry.running && !entry.m_26015_().m_8045_()) {
                stop(entry);
            }
        }
        for (WrappedGoal entry : goals.stream().sorted(Comparator.comparingInt(WrappedGoal::m_26012_)).toList()) {
            if (!entry.running && canTakeFlags(entry) && entry.m_26015_().m_8036_()) {
                for (WrappedGoal other : goals) {
                    if (other.running && !Collections.disjoint(other.m_26015_().flags(), entry.m_26015_().flags())) {
                        stop(other);
                    }
                }
                entry.running = true;
                entry.m_26015_().m_8056_();
            }
        }
        for (WrappedGoal entry : List.copyOf(goals)) {
            if (entry.running) {
                entry.m_26015_().m_8037_();
            }
        }
    }

    private boolean canTakeFlags(WrappedGoal entry) {
        return goals.stream().noneMatch(other -> other.running && other.m_26012_() <= entry.m_26012_()
                && !Collections.disjoint(other.m_26015_().flags(), entry.m_26015_().flags()));
    }

    private static void stop(WrappedGoal entry) {
        entry.running = false;
        entry.m_26015_().m_8041_();
    }
}
