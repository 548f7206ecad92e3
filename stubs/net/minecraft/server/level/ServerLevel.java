// Host stand-in (Minecraft 1.20.1): a server level; ticks its entities and saves its blocks and data.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final CompoundTag save;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type, CompoundTag save) {
        super(dimension, type, false);
        this.server = server;
        this.save = save;
        this.dataStorage = new DimensionDataStorage(child(save, "data"));
        if (Minecraft.m_91087_() != null) {
            clientCopy = new Level(dimension, type, true);
        }
    }

    public static CompoundTag child(CompoundTag tag, String key) {
        return tag.m_128425_(key, 10) ? tag.m_128469_(key) : (CompoundTag) tag.m_128365_(key, new CompoundTag());
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    @Nullable
    public Entity m_8791_(UUID id) {
        return entities.get(id);
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public void tick() {
        gameTime++;
        // Day time advances every tick here, whereas Minecraft skips this when the doDaylightCycle
        // game rule is off.
        dayTime++;
        for (Entity entity : List.copyOf(entities.values())) {
            // Entities that are not alive are skipped here, whereas Minecraft skips only removed
            // ones, so a dying entity still ticks there.
            if (entity.m_6084_()) {
                entity.tick();
            }
        }
    }

    public void save() {
        dataStorage.save();
        ListTag list = new ListTag();
        blocks.forEach((pos, state) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128356_("Pos", pos.m_121878_());
            entry.m_128359_("Block", state.m_60734_().id().toString());
            CompoundTag properties = new CompoundTag();
            state.values.forEach((property, value) -> properties.m_128359_(property.name, property.nameOf(value)));
            entry.m_128365_("Properties", properties);
            if (m_7702_(pos) != null) {
                entry.m_128365_("BlockEntity", m_7702_(pos).m_187482_());
            }
            list.add(entry);
        });
        save.m_128365_("Blocks", list);
    }

    public void load() {
        for (Tag raw : save.m_128437_("Blocks", 10)) {
            CompoundTag entry = (CompoundTag) raw;
            BlockPos pos = BlockPos.m_122022_(entry.m_128454_("Pos"));
            Block block = Registry.of(ForgeRegistries.BLOCKS).entries.get(ResourceLocation.m_135820_(entry.m_128461_("Block")));
            BlockState state = block.m_49966_();
            for (Property<?> property : block.stateDefinition().properties) {
                state = state.with(property, entry.m_128469_("Properties").m_128461_(property.name));
            }
            blocks.put(pos, state);
            if (block instanceof EntityBlock entityBlock && entry.m_128425_("BlockEntity", 10)) {
                BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
                blockEntity.m_142466_(entry.m_128469_("BlockEntity"));
                addBlockEntity(blockEntity);
            }
        }
    }
}
