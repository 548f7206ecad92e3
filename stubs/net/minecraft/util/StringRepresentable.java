// Host stand-in (Minecraft 1.20.1): a value with a saved name.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
