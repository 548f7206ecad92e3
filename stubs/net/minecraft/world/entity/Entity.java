// Host stand-in (Minecraft 1.20.1, with Forge's persistent data): something in a level.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class Entity {
    public int f_19797_;
    protected final Level level;
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private final CompoundTag persistentData = new CompoundTag();
    @Nullable
    private Component customName;
    public boolean invisible;
    private boolean alive = true;
    /** Entity events broadcast for this entity (7 hearts, 6 smoke). */
    public final List<Byte> entityEvents = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public AABB m_20191_() {
        return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public boolean m_20145_() {
        return invisible;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    @Nullable
    public Component m_7770_() {
        return customName;
    }

    public void m_6593_(@Nullable Component name) {
        customName = name;
    }

    public boolean m_6084_() {
        return alive;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * Only counts ticks here; Minecraft's entity tick also runs its base per-tick work, such as
     * fire, air and portal handling.
     */
    public void tick() {
        f_19797_++;
    }

    /** The entity's own answer to a player's click, run when no event handler cancelled it. */
    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Here this only clears the alive flag and drops the entity from the level's map by UUID;
     * Minecraft marks the entity removed with a discarded reason.
     */
    public void discard() {
        alive = false;
        level.entities.remove(uuid);
    }
}
