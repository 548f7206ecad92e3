// Host stand-in (Minecraft 1.20.1): a mob outside its restriction walks back to its centre.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class MoveTowardsRestrictionGoal extends Goal {
    private final Mob mob;
    private final double speed;

    public MoveTowardsRestrictionGoal(Mob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return !mob.m_21533_();
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().isDone();
    }

    @Override
    public void m_8056_() {
        // Heads straight for the centre; Minecraft picks a random reachable spot toward it.
        Vec3 center = Vec3.m_82539_(mob.restrictCenter());
        mob.m_21573_().m_26519_(center.f_82479_, center.f_82480_, center.f_82481_, speed);
    }
}
