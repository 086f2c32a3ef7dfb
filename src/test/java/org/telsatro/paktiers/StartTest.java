/*
 * Starts the game with no config file and checks the startup log, the four key bindings on Y, H, U
 * and I, the four names of the tiers command, and a config screen with every toggle on.
 */
package org.telsatro.paktiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void startRegistersKeysAndCommandsWithDefaultSettings() throws Exception {
        String log = start(null);
        assertTrue(log.contains("INFO paktiers - Initializing PakTiers..."), log);
        assertEquals("""
                PakTiers: Auto-Detect Gamemode = Y
                PakTiers: Search Player Tiers = H
                PakTiers: Previous Gamemode = U
                PakTiers: Next Gamemode = I
                """, play("keys"));
        assertEquals("[suggestions] tiers tier paktiers paktier\n", play("complete /"));
        assertTrue(play("/tiers config").endsWith("[Toggle Tiers: true]\n  [Toggle Icons: true]\n  [Dynamic Separator: true]\n  [Done]\n"));
        assertTrue(play("click Done", "key I").contains("Selected Gamemode: Bridge"));
    }
}
