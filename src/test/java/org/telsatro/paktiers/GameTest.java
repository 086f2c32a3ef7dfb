package org.telsatro.paktiers;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.launch.Launcher;

/**
 * Starts the stand-in game with the mod through the launcher, so the mixin is woven as in the
 * game, and plays typed lines in it. Each test class has its own JVM and target/game as its game
 * directory.
 */
abstract class GameTest {
    static final Path DIR = Path.of("config", "paktiers");
    static final String TIERS = """
            {"Bridge": [{"ign": "Alice", "tier": "HT1", "points": 60}, {"ign": "Bob", "tier": "LT3", "points": 10}],
             "axe": [{"ign": "Alice", "tier": "LT2", "points": 20}]}""";
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static Object game;

    /**
     * Writes the tier data and the given config (none when null), starts the game and returns what
     * it printed while starting.
     */
    static String start(String config) throws Exception {
        Files.createDirectories(DIR);
        Files.writeString(DIR.resolve("tiers.json"), TIERS);
        Files.deleteIfExists(DIR.resolve("config.json"));
        if (config != null) {
            Files.writeString(DIR.resolve("config.json"), config);
        }
        PrintStream out = new PrintStream(OUT, true, UTF_8);
        System.setOut(out);
        System.setErr(out);
        game = Launcher.boot().loadClass("net.minecraft.client.main.Main").getConstructor().newInstance();
        String log = OUT.toString(UTF_8);
        // A first label loads the tier data, so its log lines come before any test's output.
        play("label Nobody");
        return log;
    }

    static String play(String... lines) throws Exception {
        OUT.reset();
        for (String line : lines) {
            game.getClass().getMethod("run", String.class).invoke(game, line);
        }
        return OUT.toString(UTF_8);
    }

    static String config() throws Exception {
        return Files.readString(DIR.resolve("config.json"));
    }
}
