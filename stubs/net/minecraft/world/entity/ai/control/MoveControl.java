// Host stand-in (Minecraft 1.20.1): moves a mob straight toward the wanted position, 0.3 blocks a tick
// times the speed, horizontally and without collision. The wish lasts one tick.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class MoveControl {
    @Nullable
    private Vec3 wanted;
    private double speed;

    public void m_6849_(double x, double y, double z, double speed) {
        this.wanted = new Vec3(x, y, z);
        this.speed = speed;
    }

    public void tick(Mob mob) {
        if (wanted == null) {
            return;
        }
        double dx = wanted.f_82479_ - mob.m_20185_();
        double dz = wanted.f_82481_ - mob.m_20189_();
        double distance = Math.hypot(dx, dz);
        double step = Math.min(distance, 0.3 * speed);
        if (distance > 0) {
            mob.m_6034_(mob.m_20185_() + dx / distance * step, mob.m_20186_(), mob.m_20189_() + dz / distance * step);
        }
        wanted = null;
    }
}
