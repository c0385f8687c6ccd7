/*
 * Drives the plugin through console lines and compares what players are sent, captured from
 * standard output, with expected text. The plugin, players, worlds and scheduler clock live in
 * static fields of Bukkit and JavaPlugin, so they carry over from test to test. For that reason
 * each test joins players whose names no other test uses, and the plugin loads only once, on the
 * first run.
 */
package ru.seldafen.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Types lines into the stand-in server's console, from a first start with no config.yml. */
class PluginTest {
    /**
     * The folder comes from the name in plugin.yml, because JavaPlugin builds its config file as
     * plugins/<name>/config.yml, so this path must follow that name.
     */
    static final Path CONFIG = Path.of("plugins/AdodvEssentials/config.yml");

    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard output is replaced on every call, so the returned text holds only what these
        // lines printed. Earlier runs and setup lines are left out.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        for (String line : lines) {
            Bukkit.console(line);
        }
        return out.toString("UTF-8");
    }

    @BeforeAll
    static void firstStart() throws Exception {
        // Removing the file here makes the plugin's first load start with no config.yml, which is
        // the case the assertions below expect.
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void enablingWritesTheBundledConfig() throws Exception {
        // A tick of 0 moves no time and sends nothing; it only makes the console load the plugin
        // if it is not loaded yet.
        run("tick 0");
        Map<String, Object> config = new Yaml().load(Files.readString(CONFIG));
        assertEquals(Set.of("joinTitle", "tpaPlayerNotFound", "tpaPlayerOffline", "tpaTargetIsYou", "tpaWasSend",
                "tpaTargetMessage", "tpaRequestNull", "tpaAccepted"), config.keySet());
    }

    @Test
    void joiningShowsTheTitle() throws Exception {
        // Player.sendTitle prints the title and the subtitle, then strips trailing space. So a
        // blank subtitle leaves just the title, and a join in any world gets it.
        assertEquals("[Bob] title §cHello Bob!\n", run("join Bob nether"));
    }

    @Test
    void acceptedRequestTeleportsTheRequester() throws Exception {
        // The joins run on their own so that their title lines stay out of the output compared
        // below.
        run("join amy world", "join ben world");
        assertEquals("""
                [amy] §eThe teleportation request was sent to ben
                [ben] §eThe teleportation request was received from amy
                [amy] teleported to ben
                [ben] §eAccepted the request
                """, run("amy tpa ben", "ben tpyes"));
    }

    @Test
    void deniedRequestTellsBoth() throws Exception {
        run("join dan world", "join eve world", "dan tpa eve");
        assertEquals("[eve] §cRequest denied\n[dan] §ceve denied the request\n", run("eve tpdeny"));
    }

    @Test
    void tpaRefusals() throws Exception {
        // cid is put in another world so that the last tpa reaches the different-world refusal. A
        // tpa with no name gets the same reply as an unknown name.
        run("join ann world", "join cid nether");
        assertEquals("""
                [ann] §cPlayer not found!
                [ann] §cYou can't teleport to yourself!
                [ann] §cPlayer not found!
                [ann] §cThe player is in a different world
                """, run("ann tpa", "ann tpa ann", "ann tpa nobody", "ann tpa cid"));
    }

    @Test
    void cooldownLasts100Ticks() throws Exception {
        run("join fay world", "join gus world", "fay tpa gus");
        String refused = "[fay] §cThe previous request is still valid\n";
        // The clock is shared, but only the ticks after fay's first request count here: after 99
        // ticks the request is still refused.
        assertEquals(refused + refused, run("fay tpa gus", "tick 99", "fay tpa gus"));
        // One more tick brings the total to 100, and the same request now goes through.
        assertTrue(run("tick 1", "fay tpa gus").startsWith("[fay] §eThe teleportation request was sent"));
    }

    @Test
    void opsRequestHasNoCooldownAndEndsWhenDenied() throws Exception {
        // A fourth word of op makes the joining player's isOp return true.
        run("join boss world op", "join hal world", "boss tpa hal");
        assertTrue(run("boss tpa hal").startsWith("[boss] §eThe teleportation request was sent"));
        run("hal tpdeny");
        // After the denial there is nothing left to accept, even though no ticks have passed.
        assertEquals("[hal] §cThere is no teleportation request.\n", run("hal tpyes"));
    }

    @Test
    void gameModeCommands() throws Exception {
        run("join ivy world");
        // The stub prints the enum constant's name, so each line shows the mode the command set.
        assertEquals("[ivy] game mode CREATIVE\n[ivy] game mode SURVIVAL\n[ivy] game mode SPECTATOR\n"
                + "[ivy] game mode ADVENTURE\n", run("ivy gmc", "ivy gms", "ivy gmsp", "ivy gma"));
    }
}
