// Host stand-in (Minecraft 1.20.1): a tag, here a test over its members.
package net.minecraft.tags;

import java.util.function.Predicate;

public record TagKey<T>(Predicate<T> members) {
}
