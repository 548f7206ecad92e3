// Host stand-in (Minecraft 1.20.1): a literal or translatable text (styles are not kept).
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final Object[] args;

    MutableComponent(String text, boolean translatable, Object... args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        return this;
    }

    @Override
    public String getString() {
        if (!translatable) {
            return text;
        }
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // Bad formats or missing arguments throw here, whereas Minecraft then shows the translated
        // text unformatted.
        return String.format(Language.get(text), shown);
    }

    @Override
    public String toString() {
        return getString();
    }
}
