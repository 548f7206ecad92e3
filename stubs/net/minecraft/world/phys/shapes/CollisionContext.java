// Host stand-in (Minecraft 1.20.1): who asks for a shape (the stand-in passes null).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
