/*
 * Changes the configured leftGamemode and saves the config right away, posting a message through
 * method_7353 only when field_1724 is non-null.
 */
package org.telsatro.paktiers.util;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.telsatro.paktiers.config.ModConfig;

public class TierUtils {

    /**
     * Cycle order for cycleGamemode; gamemodes outside this list can still be set elsewhere.
     */
    private static final List<String> GAMEMODES = Arrays.asList(
            "Classic", "Bridge", "Sword", "UHC", "PotPvP", "SMP", "Crystal", "Axe", "NethPot");

    /**
     * When field_1724 is null, neither the config nor the saved file changes.
     */
    public static void autoDetectGamemode(class_310 client) {
        // Always selects Bridge when a player is present
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_30163("§aAuto-detected gamemode: Bridge"), true);
            ModConfig.get().leftGamemode = "Bridge";
            ModConfig.save();
        }
    }

    public static void cycleGamemode(boolean forward) {
        String current = ModConfig.get().leftGamemode;
        // A value not in the list, such as "Mace" or a lowercase "axe", counts as index 0, so
        // forward gives "Bridge" and backward gives "NethPot".
        int index = GAMEMODES.indexOf(current);
        if (index == -1)
            index = 0;

        if (forward) {
            index = (index + 1) % GAMEMODES.size();
        } else {
            // Adding the size keeps the operand non-negative, since Java's % keeps the sign: from
            // 0 this gives (0 - 1 + 9) % 9 = 8.
            index = (index - 1 + GAMEMODES.size()) % GAMEMODES.size();
        }

        String next = GAMEMODES.get(index);
        ModConfig.get().leftGamemode = next;
        ModConfig.save();

        if (class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724
                    .method_7353(class_2561.method_30163("§eSelected Gamemode: " + next), true);
        }
    }
}
