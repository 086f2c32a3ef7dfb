/*
 * Drives the config screen in one game started with default settings for the whole class. Each
 * toggle click flips its setting, shows the new value on its button and writes it to config.json.
 * Done leaves the screen: it prints nothing when the command opened it, and returns to the Mods
 * list when Mod Menu did.
 */
package org.telsatro.paktiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigScreenTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(null);
    }

    @Test
    void buttonsFlipRelabelAndSave() throws Exception {
        assertTrue(play("/tiers config").contains("PakTiers Config"));
        String screen = play("click Toggle Tiers", "click Toggle Icons", "click Dynamic Separator");
        assertTrue(screen.endsWith("[Toggle Tiers: false]\n  [Toggle Icons: false]\n  [Dynamic Separator: false]\n  [Done]\n"), screen);
        // Whitespace is removed first because ModConfig writes pretty-printed JSON.
        assertTrue(config().replaceAll("\\s", "").contains("\"toggleTiers\":false,\"toggleIcons\":false,\"toggleDynamicSeparator\":false"));
        assertEquals("", play("click Done"));
    }

    @Test
    void modMenuOpensTheConfigScreenAndDoneReturnsToIt() throws Exception {
        assertTrue(play("mods", "click paktiers").contains("PakTiers Config"));
        assertTrue(play("click Done").startsWith("[screen]\n  Mods\n"));
        play("escape");
    }
}
