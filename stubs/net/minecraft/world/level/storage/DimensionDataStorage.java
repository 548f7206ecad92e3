// Host stand-in (Minecraft 1.20.1): a level's saved data, read from and written to the save.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final CompoundTag save;

    public DimensionDataStorage(CompoundTag save) {
        this.save = save;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        // Reads a missing name from one shared tag, whereas Minecraft loads a file of that name.
        return (T) cache.computeIfAbsent(name, key -> save.m_128425_(key, 10) ? load.apply(save.m_128469_(key)) : create.get());
    }

    public void save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                save.m_128365_(name, data.m_7176_(new CompoundTag()));
                data.setDirty(false);
            }
        });
    }
}
