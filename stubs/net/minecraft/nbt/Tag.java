// Host stand-in (Minecraft 1.20.1): an NBT value (compound, list or int array; plain values sit in a compound).
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    Tag copy();
}
