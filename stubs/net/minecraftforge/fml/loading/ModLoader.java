// Host stand-in (Forge 47): the mod loader. It finds each mod on the class path by its META-INF/mods.toml,
// scans that root for @Mod and @Mod.EventBusSubscriber classes, constructs the mod, registers the
// subscribers on their bus (client ones only with a client), then fires the registry events in the game's
// order, the client setup, colour and renderer events. Servers fire the commands event when they start.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /**
     * Only the first modId is read, where the game loads every mod that a mods.toml lists.
     */
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static boolean loaded;

    private ModLoader() {
    }

    /** Loads every mod once per process, with a client or as a dedicated server. */
    public static synchronized void load(boolean withClient) throws IOException, ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        Blocks.AIR.m_49966_();
        Items.STICK.m_5456_();
        Minecraft client = withClient ? new Minecraft() : null;
        Dist dist = withClient ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<IEventBus> modBuses = new ArrayList<>();
        Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            URL toml = tomls.nextElement();
            Matcher modId = MOD_ID.matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            if (!modId.find()) {
                throw new IOException("No modId in " + toml);
            }
            Language.load(modId.group(1));
            IEventBus modBus = new EventBus();
            modBuses.add(modBus);
            for (Class<?> type : annotatedClasses(toml, loader)) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // The subscriber's modid is ignored, where the game registers only subscribers
                // whose modid matches the mod.
                if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
                // Classes go in sorted file order, so a subscriber can register before the mod is
                // built, where the game builds the mod first.
                if (type.isAnnotationPresent(Mod.class)) {
                    FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
                    type.getConstructor().newInstance();
                }
            }
        }
        // Each mod gets every registry event before the next mod gets any, where the game posts
        // each registry's event to all mods in turn.
        for (IEventBus modBus : modBuses) {
            for (var key : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                    ForgeRegistries.MENU_TYPES, Registries.f_279569_)) {
                modBus.post(new RegisterEvent(key));
            }
            if (client != null) {
                modBus.post(new FMLClientSetupEvent());
                modBus.post(new RegisterColorHandlersEvent.Block(client.blockColors));
                modBus.post(new EntityRenderersEvent.RegisterRenderers(client.renderers));
            }
        }
    }

    private static List<Class<?>> annotatedClasses(URL toml, ClassLoader loader) throws IOException {
        Path root;
        try {
            root = Path.of(toml.toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                if (bytes.contains("Lnet/minecraftforge/fml/common/Mod")) {
                    String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                    try {
                        found.add(Class.forName(name, false, loader));
                    } catch (ClassNotFoundException e) {
                        throw new IOException(e);
                    }
                }
            }
        }
        return found;
    }
}
