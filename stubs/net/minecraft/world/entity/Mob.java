// Host stand-in (Minecraft 1.20.1): a mob with goals, navigation, a move control and a home restriction.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private final MoveControl moveControl = new MoveControl();
    private final RandomSource random = new RandomSource();
    @Nullable
    public LivingEntity target;
    public boolean leashed;
    private BlockPos restrictCenter = BlockPos.f_121853_;
    private float restrictRadius = -1.0F;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public MoveControl m_21566_() {
        return moveControl;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public boolean m_21523_() {
        return leashed;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public void m_21446_(BlockPos center, int radius) {
        restrictCenter = center;
        restrictRadius = radius;
    }

    public boolean m_21533_() {
        return m_21444_(m_20183_());
    }

    public boolean m_21444_(BlockPos pos) {
        return restrictRadius == -1.0F || restrictCenter.distSqr(pos) < restrictRadius * restrictRadius;
    }

    public void m_147271_() {
        restrictRadius = -1.0F;
    }

    public BlockPos restrictCenter() {
        return restrictCenter;
    }

    public float restrictRadius() {
        return restrictRadius;
    }

    @Override
    protected void aiStep() {
        // This stub ticks goals, navigation and move control from aiStep; Minecraft ticks them in
        // serverAiStep, along with a target selector and look and jump controls that this stub
        // lacks.
        f_21345_.tick();
        navigation.tick(this);
        moveControl.tick(this);
    }
}
