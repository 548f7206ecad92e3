// Host stand-in (Minecraft 1.20.1): a server with an overworld (sky light, day and night, weather) and a
// nether (no sky light, fixed time), its commands, and a save it writes to and is started again from.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    public final CompoundTag save;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    public MinecraftServer(CompoundTag save) {
        this.save = save;
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, new DimensionType(true, false), levelSave(Level.OVERWORLD)));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, new DimensionType(false, true), levelSave(Level.NETHER)));
        levels.values().forEach(ServerLevel::load);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    private CompoundTag levelSave(ResourceKey<Level> key) {
        return ServerLevel.child(save, key.m_135782_().toString());
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.OVERWORLD);
    }

    public ServerLevel level(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    public void tick() {
        levels.values().forEach(ServerLevel::tick);
    }

    public void saveAll() {
        levels.values().forEach(ServerLevel::save);
    }

    public CommandSourceStack createCommandSourceStack(Consumer<String> output) {
        return new CommandSourceStack(this, 4, output);
    }

    /** Runs a command line (a leading / is optional); a failure is told to the source and gives 0. */
    public int runCommand(CommandSourceStack source, String line) {
        try {
            return commands.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.output.accept(e.getMessage());
            return 0;
        }
    }
}
