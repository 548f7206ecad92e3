// Host stand-in (Minecraft 1.20.1): one shared state of a block.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    public final Map<Property<?>, Object> values;
    private final StateDefinition<?, ?> definition;

    BlockState(Block block, Map<Property<?>, Object> values, StateDefinition<?, ?> definition) {
        this.block = block;
        this.values = values;
        this.definition = definition;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("No property " + property.name + " on " + block);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        m_61143_(property);
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // A value outside the property's list finds no state and gives null here, where the game
        // throws IllegalArgumentException.
        return definition.states.get(changed);
    }

    public BlockState with(Property<?> property, String value) {
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, property.parse(value));
        return definition.states.get(changed);
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public BlockState m_60717_(Rotation rotation) {
        return block.m_6843_(this, rotation);
    }

    public VoxelShape collisionShape(BlockGetter level, BlockPos pos) {
        // Passes a null context, where the game's two-argument collision shape uses the empty
        // context.
        return block.m_5939_(this, level, pos, null);
    }
}
