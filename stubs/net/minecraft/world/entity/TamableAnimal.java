// Host stand-in (Minecraft 1.20.1): an animal a player can tame and order to sit.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class TamableAnimal extends Mob {
    private boolean tame;
    @Nullable
    private UUID owner;
    private boolean orderedToSit;
    private boolean inSittingPose;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() {
        return tame;
    }

    public void tame(Player player) {
        tame = true;
        owner = player.m_20148_();
    }

    public boolean m_21830_(LivingEntity entity) {
        return entity.m_20148_().equals(owner);
    }

    @Nullable
    public LivingEntity getOwner() {
        return owner != null && level.entities.get(owner) instanceof LivingEntity living ? living : null;
    }

    public boolean m_21827_() {
        return orderedToSit;
    }

    public void setOrderedToSit(boolean orderedToSit) {
        // Also sets the sitting pose at once here; in Minecraft this only records the order, and
        // the pose follows from the mob's sitting goal.
        this.orderedToSit = orderedToSit;
        this.inSittingPose = orderedToSit;
    }

    public boolean m_21825_() {
        return inSittingPose;
    }

    public void m_21837_(boolean sitting) {
        inSittingPose = sitting;
    }
}
