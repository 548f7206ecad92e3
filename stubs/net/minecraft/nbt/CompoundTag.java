// Host stand-in (Minecraft 1.20.1): a named-value NBT compound. Plain values are kept as Byte,
// Integer, Long and String; type ids: 1 byte, 3 int, 4 long, 8 string, 9 list, 10 compound, 11 int array.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    static int typeOf(Object value) {
        return value instanceof Tag tag ? tag.getId() : value instanceof Byte ? 1 : value instanceof Integer ? 3
                : value instanceof Long ? 4 : 8;
    }

    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        // Only a stored Integer is read here, whereas Minecraft's getInt converts any stored
        // number, such as a byte or long, to int.
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public long m_128454_(String key) {
        // Likewise only a stored Long counts here, whereas Minecraft converts any number.
        return values.get(key) instanceof Long l ? l : 0L;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Byte b && b != 0;
    }

    public void m_128362_(String key, UUID id) {
        values.put(key, NbtUtils.m_129226_(id));
    }

    public UUID m_128342_(String key) {
        return NbtUtils.m_129233_((Tag) values.get(key));
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof IntArrayTag array && array.size() == 4;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public ListTag m_128437_(String key, int elementType) {
        return values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType)
                ? list : new ListTag();
    }

    public boolean m_128425_(String key, int type) {
        // 99 gets no special case here, whereas in Minecraft it matches any numeric type.
        return values.containsKey(key) && typeOf(values.get(key)) == type;
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    @Override
    public String toString() {
        return values.entrySet().stream().map(e -> e.getKey() + ":" + show(e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    static String show(Object value) {
        return value instanceof String s ? '"' + s + '"' : value instanceof Byte ? value + "b"
                : value instanceof Long ? value + "L" : String.valueOf(value);
    }
}
