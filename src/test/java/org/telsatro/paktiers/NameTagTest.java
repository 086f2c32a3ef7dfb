/*
 * Checks what is drawn above a name: the selected gamemode's tier, led by an icon and a grey bar,
 * over the name itself. The icon and the tier line can each be switched off from the config
 * screen, and a player without data, Zed, gets only the name.
 */
package org.telsatro.paktiers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NameTagTest extends GameTest {
    @Test
    void labelsDrawTheSelectedTierAboveTheName() throws Exception {
        start("{\"leftGamemode\": \"Axe\"}");
        // The saved Axe picks the data's lower-case axe entry.
        assertEquals("[draw] \uF006 §7| §fLT2\n[draw] Alice\n", play("label Alice"));
        assertEquals("[draw] \uF009 §7| §fLT3\n[draw] Bob\n", play("label Bob"));
        play("key Y");
        assertEquals("[draw] \uF009 §7| §fHT1\n[draw] Alice\n", play("label Alice"));
        play("/tiers config", "click Toggle Icons", "escape");
        assertEquals("[draw] §fHT1\n[draw] Alice\n", play("label Alice"));
        play("/tiers config", "click Toggle Tiers", "escape");
        assertEquals("[draw] Alice\n", play("label Alice"));
        play("/tiers config", "click Toggle Tiers", "escape");
        assertEquals("[draw] §fHT1\n[draw] Alice\n", play("label Alice"));
        assertEquals("[draw] Zed\n", play("label Zed"));
    }
}
