// Host stand-in (Minecraft 1.20.1): an entity with rotations, attributes, a tick event and death.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        attributes.put(Attributes.f_22285_, new AttributeInstance());
    }

    public void m_5616_(float yaw) {
        f_20885_ = yaw;
    }

    public void m_5618_(float yaw) {
        f_20883_ = yaw;
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    @Override
    public void tick() {
        super.tick();
        if (!MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            aiStep();
        }
    }

    protected void aiStep() {
    }

    /** Dies unless a LivingDeathEvent handler cancels it. */
    public void die() {
        if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) {
            // Removal is immediate here; Minecraft keeps a dead entity for its death animation and
            // removes it some ticks later.
            discard();
        }
    }
}
