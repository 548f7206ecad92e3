/*
 * Tests the doghouse homes command and how the kennel registry persists: listing, the permission
 * check, surviving a save and reload, and skipping broken saved entries. Commands run through a
 * source that appends each output line to console; the result is the number of homes listed, and 0
 * when none are listed or the command is refused.
 */
package com.tornebex.doghouse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tornebex.doghouse.home.KennelRegistry;
import com.tornebex.doghouse.home.WolfHome;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class DoghouseCommandTest {
    private final Host host = new Host();
    private final List<String> console = new ArrayList<>();

    /**
     * Runs one command line as the server console, collecting its feedback lines into console, and
     * returns the command's result.
     */
    private int run(String line) {
        return host.server.runCommand(host.server.createCommandSourceStack(console::add), line);
    }

    @Test
    void homesListsEachHomeOrSaysThereAreNone() {
        assertEquals(0, run("doghouse homes"));
        assertEquals(List.of("No wolf has a kennel home"), console);

        UUID rex = UUID.randomUUID();
        UUID fido = UUID.randomUUID();
        host.registry().setHome(rex, new WolfHome(Level.OVERWORLD, new BlockPos(1, 2, 3), 16, false));
        host.registry().setHome(fido, new WolfHome(Level.OVERWORLD, new BlockPos(-4, 5, 6), 8, true));
        console.clear();
        // A leading slash is accepted; two homes give a result of 2 and one line each, compared as
        // a set since their order is not fixed.
        assertEquals(2, run("/doghouse homes"));
        assertEquals(Set.of(rex + ": minecraft:overworld at 1 2 3", fido + ": minecraft:overworld at -4 5 6"),
                Set.copyOf(console));
    }

    @Test
    void homesNeedsPermissionLevelTwo() {
        host.registry().setHome(UUID.randomUUID(), new WolfHome(Level.OVERWORLD, BlockPos.f_121853_, 16, false));
        // At the player's default level the command is not available to it, so the call fails as
        // an unknown command rather than as a denied one.
        assertEquals(0, host.player.runCommand("doghouse homes"));
        assertEquals(List.of("Unknown or incomplete command: doghouse homes"), host.player.messages);

        // Raising the level to 2 lets the same call list the one home and return 1.
        host.player.permissionLevel = 2;
        assertEquals(1, host.player.runCommand("doghouse homes"));
    }

    @Test
    void homesAndDeadWolvesSurviveARestart() {
        UUID alive = UUID.randomUUID();
        UUID dead = UUID.randomUUID();
        WolfHome home = new WolfHome(Level.NETHER, new BlockPos(7, 64, -7), 30, true);
        host.registry().setHome(alive, home);
        host.registry().forgetWolf(dead);
        // Writes the registry into host.server.save; a new Host over that tag reloads it as a
        // restart would.
        host.server.saveAll();

        KennelRegistry loaded = new Host(host.server.save).registry();
        assertEquals(home, loaded.getHome(alive).orElseThrow());
        assertTrue(loaded.isDead(dead));
    }

    @Test
    void malformedEntriesAreSkippedWithAWarning() {
        UUID kept = UUID.randomUUID();
        host.registry().setHome(kept, new WolfHome(Level.OVERWORLD, BlockPos.f_121853_, 16, false));
        host.registry().setHome(UUID.randomUUID(), new WolfHome(Level.OVERWORLD, BlockPos.f_121853_, 16, false));
        host.registry().forgetWolf(UUID.randomUUID());
        host.server.saveAll();
        // The saved registry sits under the overworld's data as doghouse_homes.
        CompoundTag saved = host.server.save.m_128469_("minecraft:overworld").m_128469_("data").m_128469_("doghouse_homes");
        // Gives every home entry except the kept wolf's an unparseable dimension; 10 asks for the
        // list as compound tags.
        saved.m_128437_("Homes", 10).stream().map(CompoundTag.class::cast).filter(entry -> !entry.m_128342_("Wolf").equals(kept))
                .forEach(entry -> entry.m_128359_("Dimension", "Not A Dimension!"));
        // 11 asks for the list as int arrays; a UUID is stored as four ints, so this three-int
        // entry cannot be read.
        saved.m_128437_("DeadWolves", 11).add(new IntArrayTag(new int[] {1, 2, 3}));

        // Swaps System.err for a buffer so the load's warnings can be checked, restoring it in
        // finally even if loading throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        KennelRegistry loaded;
        try {
            loaded = new Host(host.server.save).registry();
        } finally {
            System.setErr(err);
        }
        // Only the kept home survives; the broken homes and the broken dead-wolf entry are skipped
        // rather than failing the whole load.
        assertEquals(Set.of(kept), loaded.getHomes().keySet());
        assertTrue(log.toString().contains("Skipping malformed kennel registry entry"));
        assertTrue(log.toString().contains("Skipping malformed dead-wolf entry"));
    }
}
