// Host stand-in (Minecraft 1.20.1): a block-state property and its values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.util.StringRepresentable;

public abstract class Property<T extends Comparable<T>> {
    public final String name;
    public final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String nameOf(Object value) {
        return value instanceof StringRepresentable s ? s.m_7912_() : value.toString();
    }

    public T parse(String text) {
        // An unknown name throws here, where the game's lookup by name gives an empty Optional.
        return values.stream().filter(v -> nameOf(v).equals(text)).findFirst().orElseThrow();
    }
}
