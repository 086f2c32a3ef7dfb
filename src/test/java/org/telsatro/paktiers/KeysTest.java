/*
 * Drives the mod's keys in one game shared by both tests, started with a saved gamemode the mod
 * does not know: the cycle keys move the selection, wrap around and save it, auto-detect picks
 * Bridge, and the search key opens its screen only while a player is present.
 */
package org.telsatro.paktiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KeysTest extends GameTest {
    @BeforeAll
    static void startWithAnUnknownGamemode() throws Exception {
        start("{\"leftGamemode\": \"Mace\"}");
    }

    @Test
    void cycleKeysWrapAndAutoDetectSelectsBridge() throws Exception {
        assertEquals("[action bar] §eSelected Gamemode: Bridge\n", play("key I"));
        assertTrue(play("key U", "key U").endsWith("Selected Gamemode: NethPot\n"));
        assertTrue(play("key I").endsWith("Selected Gamemode: Classic\n"));
        assertTrue(config().contains("\"leftGamemode\": \"Classic\""));
        assertEquals("[action bar] §aAuto-detected gamemode: Bridge\n", play("key Y"));
        assertTrue(config().contains("\"leftGamemode\": \"Bridge\""));
    }

    @Test
    void searchKeyOpensTheScreenOnlyWithAPlayer() throws Exception {
        assertTrue(play("key H").contains("PakTiers Search"));
        play("escape", "leave");
        assertEquals("", play("key H", "key Y"));
        // Rejoining brings the player back, since both tests share one game and may run in either
        // order.
        play("join");
    }
}
