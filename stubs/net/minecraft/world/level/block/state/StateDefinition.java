// Host stand-in (Minecraft 1.20.1): every state of a block, built once so that states are shared.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    public final List<Property<?>> properties;
    final Map<Map<Property<?>, Object>, BlockState> states = new HashMap<>();
    private final BlockState first;

    private StateDefinition(Block block, List<Property<?>> properties) {
        this.properties = properties;
        List<Map<Property<?>, Object>> combos = new ArrayList<>(List.of(new LinkedHashMap<>()));
        for (Property<?> property : properties) {
            List<Map<Property<?>, Object>> next = new ArrayList<>();
            for (Map<Property<?>, Object> combo : combos) {
                for (Object value : property.values) {
                    Map<Property<?>, Object> extended = new LinkedHashMap<>(combo);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combos = next;
        }
        combos.forEach(values -> states.put(values, new BlockState(block, values, this)));
        first = states.get(combos.get(0));
    }

    @SuppressWarnings("unchecked")
    public S m_61090_() {
        return (S) first;
    }

    public static class Builder<O, S> {
        private final Block block;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(Block block) {
            this.block = block;
        }

        /**
         * Adds properties unchecked, so a repeated property is accepted, where the game's builder
         * throws IllegalArgumentException.
         */
        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>(block, properties);
        }
    }
}
