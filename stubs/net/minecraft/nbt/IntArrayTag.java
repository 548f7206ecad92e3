// Host stand-in (Minecraft 1.20.1): an NBT int array.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public int[] getAsIntArray() {
        return data;
    }

    @Override
    public byte getId() {
        return 11;
    }

    @Override
    public IntArrayTag copy() {
        return new IntArrayTag(data.clone());
    }

    @Override
    public String toString() {
        // Joins with ", " here, whereas Minecraft joins with "," alone.
        return "[I;" + Arrays.toString(data).substring(1);
    }
}
