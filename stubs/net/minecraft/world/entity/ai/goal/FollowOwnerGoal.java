// Host stand-in (Minecraft 1.20.1): a tamed mob walks after its owner once it is far away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final double speed;
    private final float startDistance;
    private final float stopDistance;

    public FollowOwnerGoal(TamableAnimal tamable, double speed, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private double ownerDistanceSqr() {
        LivingEntity owner = tamable.getOwner();
        return owner == null ? 0 : tamable.m_20275_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
    }

    @Override
    public boolean m_8036_() {
        return tamable.m_21824_() && !tamable.m_21827_() && ownerDistanceSqr() >= startDistance * startDistance;
    }

    @Override
    public boolean m_8045_() {
        return !tamable.m_21827_() && ownerDistanceSqr() > stopDistance * stopDistance;
    }

    @Override
    public void m_8037_() {
        // This paths afresh every tick and never teleports; Minecraft's goal paths again every 10
        // ticks and teleports the mob to its owner from 12 blocks away.
        LivingEntity owner = tamable.getOwner();
        tamable.m_21573_().m_26519_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), speed);
    }

    @Override
    public void m_8041_() {
        tamable.m_21573_().m_26573_();
    }
}
