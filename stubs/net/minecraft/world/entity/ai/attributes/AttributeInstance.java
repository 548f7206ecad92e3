// Host stand-in (Minecraft 1.20.1): an entity's attribute with its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    @Nullable
    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied");
        }
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }
}
