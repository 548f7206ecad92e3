// Host stand-in (Minecraft 1.20.1): heads a mob for a target; no pathfinding, a straight line.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class PathNavigation {
    @Nullable
    private Vec3 target;
    private double speed;

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
        // Always accepts here; Minecraft returns false when it finds no path.
        return true;
    }

    public void m_26573_() {
        target = null;
    }

    public boolean isDone() {
        return target == null;
    }

    public void tick(Mob mob) {
        if (target == null) {
            return;
        }
        if (Math.hypot(target.f_82479_ - mob.m_20185_(), target.f_82481_ - mob.m_20189_()) < 0.1) {
            target = null;
        } else {
            mob.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, speed);
        }
    }
}
