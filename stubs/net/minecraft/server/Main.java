// Host stand-in (Minecraft 1.20.1 dedicated server with Forge 47): the example. It loads the mods as Forge
// would, starts a server, prints what the mods registered (each registry's new ids, then each new creative
// tab's items in order), then reads console command lines from standard input and prints each answer.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        ModLoader.load(false);
        MinecraftServer server = new MinecraftServer(new CompoundTag());
        Registry.all().forEach((key, registry) -> {
            List<String> ids = registry.entries.keySet().stream()
                    .filter(id -> !id.namespace().equals("minecraft")).map(Object::toString).toList();
            System.out.println(key.m_135782_() + " (" + ids.size() + "): " + String.join(" ", ids));
        });
        Registry.of(Registries.f_279569_).entries.forEach((id, tab) -> {
            if (!id.namespace().equals("minecraft")) {
                List<String> items = tab.getDisplayItems().stream()
                        .map(stack -> Registry.of(ForgeRegistries.ITEMS).getKey(stack.m_41720_()).toString()).toList();
                System.out.println("tab " + id + " (" + items.size() + "): " + String.join(" ", items));
            }
        });
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            if (!line.isBlank()) {
                server.runCommand(server.createCommandSourceStack(System.out::println), line.trim());
            }
        }
    }
}
