// Host stand-in (Minecraft 1.20.1): a stack of items with an optional tag; a custom name is kept as
// plain text under display.Name.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(@Nullable Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    @Nullable
    public Item m_41720_() {
        return m_41619_() ? null : item;
    }

    public int getCount() {
        return m_41619_() ? 0 : count;
    }

    public int getMaxStackSize() {
        return m_41619_() ? 64 : item.maxStackSize;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack split(int amount) {
        ItemStack taken = m_41777_();
        taken.count = Math.min(amount, getCount());
        shrink(taken.count);
        return taken;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public boolean m_41788_() {
        return tag != null && tag.m_128469_("display").m_128425_("Name", 8);
    }

    public Component m_41786_() {
        return m_41788_() ? Component.m_237113_(tag.m_128469_("display").m_128461_("Name"))
                : Component.m_237115_(m_41619_() ? "block.minecraft.air" : item.getDescriptionId());
    }

    /**
     * A null name throws here, while Minecraft's setHoverName removes the Name entry instead.
     */
    public void m_41714_(@Nullable Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        display.m_128359_("Name", name.getString());
        tag.m_128365_("display", display);
    }

    public void m_41787_() {
        if (tag != null) {
            tag.m_128469_("display").m_128473_("Name");
        }
    }

    public boolean m_150930_(Item other) {
        return !m_41619_() && item == other;
    }

    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && tagKey.members().test(item);
    }

    /** The lines a player sees over the stack. */
    public List<Component> getTooltipLines() {
        // Takes no player or flag and passes a null level, so only the name and the item's own
        // lines appear; Minecraft's version also adds lines such as enchantments and attribute
        // modifiers.
        List<Component> lines = new ArrayList<>(List.of(m_41786_()));
        if (!m_41619_()) {
            item.m_7373_(this, null, lines, TooltipFlag.NORMAL);
        }
        return lines;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", Registry.of(ForgeRegistries.ITEMS).getKey(item).toString());
        // Count is written as an int here and read back as an int in m_41712_, while Minecraft
        // stores it as a byte.
        out.m_128405_("Count", count);
        if (tag != null) {
            out.m_128365_("tag", tag.copy());
        }
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        ResourceLocation id = ResourceLocation.m_135820_(in.m_128461_("id"));
        Item item = id == null ? null : Registry.of(ForgeRegistries.ITEMS).entries.get(id);
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        stack.tag = in.m_128425_("tag", 10) ? in.m_128469_("tag").copy() : null;
        return stack;
    }
}
