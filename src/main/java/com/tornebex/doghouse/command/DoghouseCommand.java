/*
 * Registers a `/doghouse homes` command, restricted by a level-2 source check, that reads the
 * kennel registry fresh from the server on each run and sends the caller one chat line per
 * registered wolf home. It returns the number of homes listed.
 */
package com.tornebex.doghouse.command;

import com.tornebex.doghouse.home.KennelRegistry;
import com.tornebex.doghouse.home.WolfHome;
import com.mojang.brigadier.context.CommandContext;

import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** The {@code /doghouse} command tree, currently limited to inspecting the kennel registry. */
@Mod.EventBusSubscriber(modid = "doghouse")
public final class DoghouseCommand {

    private DoghouseCommand() {}

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Only the `homes` node has an executor, so a bare `/doghouse` does nothing.
        event.getDispatcher().register(Commands.m_82127_("doghouse")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("homes")
                        .executes(DoghouseCommand::listHomes)));
    }

    /** Lists every registered wolf kennel. Returns the number of homes listed. */
    private static int listHomes(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        Map<UUID, WolfHome> homes = KennelRegistry.get(source.m_81377_()).getHomes();

        if (homes.isEmpty()) {
            source.m_288197_(() -> Component.m_237115_("commands.doghouse.homes.empty"), false);
            // Returning zero tells the dispatcher that nothing was listed.
            return 0;
        }

        // Each line passes the wolf UUID, the dimension id and the x, y, z coordinates as
        // translation arguments. The order follows map iteration and is not sorted.
        homes.forEach((wolfId, home) -> source.m_288197_(() -> Component.m_237110_(
                "commands.doghouse.homes.entry",
                wolfId.toString(),
                home.dimension().m_135782_().toString(),
                home.pos().m_123341_(),
                home.pos().m_123342_(),
                home.pos().m_123343_()), false));

        // The result is the entry count, so three registered wolves give 3.
        return homes.size();
    }
}
