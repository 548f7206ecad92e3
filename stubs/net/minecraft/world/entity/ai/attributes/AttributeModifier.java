// Host stand-in (Minecraft 1.20.1): a change to an attribute, found by its id.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {
    public enum Operation {
        ADDITION
    }
}
