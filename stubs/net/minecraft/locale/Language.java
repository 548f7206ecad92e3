// Host stand-in (Minecraft 1.20.1): the en_us translations of the loaded mods.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private Language() {
    }

    @SuppressWarnings("unchecked")
    public static void load(String namespace) {
        var in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                // Values are kept as read, whereas Minecraft's loader turns %d and %f placeholders
                // into %s.
                TRANSLATIONS.putAll(new Gson().fromJson(reader, Map.class));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String get(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
