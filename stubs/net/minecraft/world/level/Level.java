// Host stand-in (Minecraft 1.20.1): a level holding blocks, block entities, entities, time and weather.
// Unset positions below y 0 are stone and the rest air: a flat world. A server level may have a client copy
// that mirrors its blocks and receives its block entities' update packets.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.jetbrains.annotations.Nullable;

public class Level implements BlockAndTintGetter {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
    public static final ResourceKey<Level> NETHER = dimension("the_nether");

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final Map<UUID, Entity> entities = new LinkedHashMap<>();
    /** Stacks dropped into the world. */
    public final List<ItemStack> drops = new ArrayList<>();
    public final Map<BlockPos, Biome> biomes = new HashMap<>();
    public Biome biome;
    public long gameTime;
    public long dayTime;
    public boolean raining;
    @Nullable
    public Level clientCopy;

    public Level(ResourceKey<Level> dimension, DimensionType dimensionType, boolean clientSide) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.f_46443_ = clientSide;
        this.biome = new Biome(dimensionType.f_223549_() ? Biome.Precipitation.RAIN : Biome.Precipitation.NONE);
    }

    private static ResourceKey<Level> dimension(String name) {
        return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", name));
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public DimensionType m_6042_() {
        return dimensionType;
    }

    /**
     * Fixed to y -64 through 319 in every dimension, and x and z go unchecked; Minecraft takes the
     * height range from the dimension type and also bounds x and z.
     */
    public boolean m_46749_(BlockPos pos) {
        return pos.m_123342_() >= -64 && pos.m_123342_() < 320;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.m_123342_() < 0 ? Blocks.STONE : Blocks.AIR).m_49966_());
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * The flags only travel on to the client copy, so unlike Minecraft no neighbour updates,
     * lighting or onPlace call follow a change.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        blocks.put(pos, state);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
        } else if (!old.m_60713_(state.m_60734_())) {
            removeBlockEntity(pos);
        }
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else if (state.m_60734_() instanceof EntityBlock entityBlock) {
            addBlockEntity(entityBlock.m_142194_(pos, state));
        }
        if (clientCopy != null) {
            clientCopy.m_7731_(pos, state, flags);
        }
        return true;
    }

    public void addBlockEntity(@Nullable BlockEntity blockEntity) {
        if (blockEntity != null) {
            blockEntity.setLevel(this);
            blockEntities.put(blockEntity.m_58899_(), blockEntity);
            blockEntity.onLoad();
        }
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.setRemoved();
        }
    }

    /** Sends the block entity's update packet to the client copy. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        BlockEntity copy = clientCopy == null ? null : clientCopy.m_7702_(pos);
        if (blockEntity != null && copy != null
                && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            copy.onDataPacket(null, packet);
        }
    }

    public void addFreshEntity(Entity entity) {
        if (!MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            entities.put(entity.m_20148_(), entity);
        }
    }

    /**
     * Only block shapes are tested, while Minecraft's noCollision also tests entity collisions and
     * the world border.
     */
    public boolean m_45756_(@Nullable Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++) {
            for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++) {
                for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    for (AABB part : m_8055_(pos).collisionShape(this, pos).m_83299_()) {
                        if (part.m_82338_(pos).intersects(box)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Night is a fixed window of dayTime modulo 24000, from 13000 to 22999, so dayTime 37000 gives
     * 13000 and counts as night; Minecraft derives night from sky darkness, which rain and thunder
     * also raise.
     */
    public boolean m_46462_() {
        long time = dayTime % 24000;
        return !dimensionType.m_63967_() && time >= 13000 && time < 23000;
    }

    public long m_46467_() {
        return gameTime;
    }

    public boolean m_46471_() {
        return raining;
    }

    /**
     * Reads the biome at the exact position, where Minecraft keeps one biome per 4×4×4 cell.
     */
    public Holder<Biome> m_204166_(BlockPos pos) {
        Biome here = biomes.getOrDefault(pos, biome);
        return () -> here;
    }

    public void m_7605_(Entity entity, byte event) {
        entity.entityEvents.add(event);
    }
}
