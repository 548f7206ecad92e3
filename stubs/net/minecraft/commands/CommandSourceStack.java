// Host stand-in (Minecraft 1.20.1): who runs a command, with a permission level and where answers go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final int permissionLevel;
    public final Consumer<String> output;

    public CommandSourceStack(MinecraftServer server, int permissionLevel, Consumer<String> output) {
        this.server = server;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        // broadcastToOps is ignored here, whereas Minecraft also tells the other operators when it
        // is true.
        output.accept(message.get().getString());
    }
}
