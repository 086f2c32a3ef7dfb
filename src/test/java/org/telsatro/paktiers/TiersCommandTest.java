/*
 * Runs the tiers command in one game started with the test tier data. The name subcommand prints a
 * searching line, then a result block with an icon, gamemode and coloured tier for each entry. The
 * tier and paktiers aliases give the same output, a missing name is an unknown command, and the
 * player argument suggests tab-list names.
 */
package org.telsatro.paktiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.telsatro.paktiers.util.TierStyle;

class TiersCommandTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(null);
    }

    @Test
    void nameCommandAndAliasesPrintTheResultBlock() throws Exception {
        String result = play("/tiers name alice");
        assertTrue(result.startsWith("[chat] §7Searching for alice...\n[chat] \n §6§lPakTiers Result §8» §bAlice\n"), result);
        assertTrue(result.contains(" \uF009 §7Bridge §4HT1\n") && result.contains(" \uF006 §7axe §eLT2\n"), result);
        assertEquals(result, play("/tier name alice"));
        assertEquals("[chat] §7Searching for Nobody...\n[chat] §cNo tier data found for Nobody\n", play("/paktiers name Nobody"));
        assertTrue(play("/paktier name").startsWith("[chat] Unknown or incomplete command"));
    }

    @Test
    void playerArgumentSuggestsTabListNames() throws Exception {
        play("tablist Alice Bob albert");
        // Matching ignores case, so al offers Alice and albert but not Bob.
        assertEquals("[suggestions] Alice albert\n", play("complete /tiers name al"));
    }

    @Test
    void tierColoursIgnoreCaseAndSpaces() {
        // Spaces and case are ignored, so lt1 is coloured as LT1, and S+ falls back to §7.
        assertEquals("§c", TierStyle.getTierColor(" lt1 "));
        assertEquals("§7", TierStyle.getTierColor("S+"));
    }
}
