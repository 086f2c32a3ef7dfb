/*
 * Types into the search screen that H opens: Enter lists each gamemode's tier and points for a
 * name matched ignoring case, reports a name without data, and leaves the screen unchanged for a
 * blank query.
 */
package org.telsatro.paktiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SearchScreenTest extends GameTest {
    @Test
    void enterListsTiersOrSaysNothingWasFound() throws Exception {
        start(null);
        String found = play("key H", "type alice", "enter");
        assertTrue(found.contains("Found data for Alice\n"), found);
        assertTrue(found.contains("  Bridge: §6HT1§r (60 pts)\n") && found.contains("  axe: §6LT2§r (20 pts)\n"), found);
        assertTrue(play("type Nobody", "enter").contains("No tier data found for Nobody\n"));
        assertEquals(play("type "), play("enter"));
        assertEquals("", play("escape"));
    }
}
