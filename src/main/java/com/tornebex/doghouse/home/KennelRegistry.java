package com.tornebex.doghouse.home;

import com.tornebex.doghouse.Doghouse;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Server-wide registry mapping a wolf UUID to its {@link WolfHome}, plus the set of
 * UUIDs whose wolf has died; those are never registered again.
 * Stored in the overworld's saved data so it survives restarts.
 */
public class KennelRegistry extends SavedData {

    private static final String DATA_NAME = "doghouse_homes";
    private static final String TAG_HOMES = "Homes";
    private static final String TAG_WOLF = "Wolf";
    private static final String TAG_DIMENSION = "Dimension";
    private static final String TAG_POS = "Pos";
    private static final String TAG_RADIUS = "Radius";
    private static final String TAG_FREE = "Free";
    private static final String TAG_DEAD_WOLVES = "DeadWolves";

    private final Map<UUID, WolfHome> homes = new HashMap<>();
    private final Set<UUID> deadWolves = new HashSet<>();

    /**
     * Always uses the overworld's storage, whatever dimension the wolf is in. Saved data is loaded
     * if it exists, otherwise a new empty registry is created.
     */
    public static KennelRegistry get(MinecraftServer server) {
        return server.m_129783_().m_8895_()
                .m_164861_(KennelRegistry::load, KennelRegistry::new, DATA_NAME);
    }

    public Optional<WolfHome> getHome(UUID wolfId) {
        return Optional.ofNullable(homes.get(wolfId));
    }

    public boolean isDead(UUID wolfId) {
        return deadWolves.contains(wolfId);
    }

    /**
     * A live read-only view: later changes show through it, and callers cannot modify it.
     */
    public Map<UUID, WolfHome> getHomes() {
        return Collections.unmodifiableMap(homes);
    }

    public void setHome(UUID wolfId, WolfHome home) {
        if (deadWolves.contains(wolfId)) {
            return;  // dead wolves are never registered again
        }
        // put returns the previous home. Records compare by value, so saving an identical home
        // does not mark the data dirty, while a new entry (previous null) does.
        if (!home.equals(homes.put(wolfId, home))) {
            m_77762_();
        }
    }

    /** Registers {@code home} only if the wolf has no entry yet (e.g. a freshly placed kennel). */
    public void registerIfAbsent(UUID wolfId, WolfHome home) {
        if (deadWolves.contains(wolfId)) {
            return;
        }
        // An existing home always wins; only a newly added entry marks the data dirty.
        if (homes.putIfAbsent(wolfId, home) == null) {
            m_77762_();
        }
    }

    /** Unregisters the wolf only if its recorded home is exactly this kennel (e.g. on destruction). */
    public void clearHome(UUID wolfId, ResourceKey<Level> dimension, BlockPos pos) {
        WolfHome current = homes.get(wolfId);
        // If the wolf has since moved to another kennel, removing the old one leaves the new entry
        // alone.
        if (current != null && current.isAt(dimension, pos)) {
            homes.remove(wolfId);
            m_77762_();
        }
    }

    /**
     * Called when a wolf dies: drops its home and marks its UUID as dead, so no later
     * call can register a home for it again.
     */
    public void forgetWolf(UUID wolfId) {
        boolean changed = deadWolves.add(wolfId);
        // |= does not short-circuit, so the home is removed even when the UUID was already marked
        // dead.
        changed |= homes.remove(wolfId) != null;
        if (changed) {
            m_77762_();
        }
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        homes.forEach((wolfId, home) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_(TAG_WOLF, wolfId);
            entry.m_128359_(TAG_DIMENSION, home.dimension().m_135782_().toString());
            // The position is packed into one long and the dimension is stored as its id string;
            // load reverses both.
            entry.m_128356_(TAG_POS, home.pos().m_121878_());
            entry.m_128405_(TAG_RADIUS, home.radius());
            entry.m_128379_(TAG_FREE, home.free());
            list.add(entry);
        });
        tag.m_128365_(TAG_HOMES, list);

        ListTag dead = new ListTag();
        // Each dead UUID is stored as a four-int array, which load checks for.
        deadWolves.forEach(wolfId -> dead.add(NbtUtils.m_129226_(wolfId)));
        tag.m_128365_(TAG_DEAD_WOLVES, dead);
        return tag;
    }

    public static KennelRegistry load(CompoundTag tag) {
        KennelRegistry registry = new KennelRegistry();
        // 10 = compound tag type
        ListTag list = tag.m_128437_(TAG_HOMES, 10);
        for (Tag raw : list) {
            // This cast holds because the list was read with type 10; a stored list of any other
            // element type comes back empty.
            CompoundTag entry = (CompoundTag) raw;
            // The parse can return null for an unparsable dimension; the check below then skips
            // the entry.
            ResourceLocation dimensionId = ResourceLocation.m_135820_(entry.m_128461_(TAG_DIMENSION));
            // 4 = long tag type
            if (dimensionId != null && entry.m_128403_(TAG_WOLF) && entry.m_128425_(TAG_POS, 4)) {
                // Entries without an int radius get the default (3 = int tag type).
                int radius = entry.m_128425_(TAG_RADIUS, 3)
                        ? entry.m_128451_(TAG_RADIUS) : WolfHome.DEFAULT_RADIUS;
                // The radius goes through the WolfHome constructor, so out-of-range saved values
                // are clamped on load.
                registry.homes.put(entry.m_128342_(TAG_WOLF), new WolfHome(
                        ResourceKey.m_135785_(Registries.f_256858_, dimensionId),
                        BlockPos.m_122022_(entry.m_128454_(TAG_POS)),
                        radius,
                        entry.m_128471_(TAG_FREE)));
            } else {
                // A malformed entry is logged and dropped, so one bad entry does not lose the
                // rest.
                Doghouse.LOGGER.warn("Skipping malformed kennel registry entry: {}", entry);
            }
        }

        // 11 = int array tag type
        ListTag dead = tag.m_128437_(TAG_DEAD_WOLVES, 11);
        for (Tag raw : dead) {
            // A UUID is four ints; an array of any other size cannot be converted and is skipped.
            if (raw instanceof IntArrayTag uuidTag && uuidTag.size() == 4) {
                registry.deadWolves.add(NbtUtils.m_129233_(uuidTag));
            } else {
                Doghouse.LOGGER.warn("Skipping malformed dead-wolf entry in kennel registry: {}", raw);
            }
        }
        return registry;
    }
}
