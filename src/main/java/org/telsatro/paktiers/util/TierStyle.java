/*
 * Holds two lookup tables filled once in a static initialiser and only read afterwards: tier names
 * to § formatting codes, and gamemode keys to icon strings. getTierColor trims and upper-cases its
 * input before the lookup. getGamemodeIcon matches keys exactly, which is why the icon table
 * stores both a mixed-case and a lowercase spelling of each gamemode. getTierColorHex gives an RGB
 * value per tier from a switch, independent of the tables.
 */
package org.telsatro.paktiers.util;

import java.util.HashMap;
import java.util.Map;

public class TierStyle {

    /**
     * Keys are upper-case tier names, matching the normalisation in getTierColor.
     */
    private static final Map<String, String> TIER_COLORS = new HashMap<>();
    /**
     * Several gamemodes share the same icon string, so the icon does not identify the gamemode.
     */
    private static final Map<String, String> GAMEMODE_ICONS = new HashMap<>();

    static {
        // Tier Colors
        TIER_COLORS.put("HT1", "§4"); // Dark Red
        TIER_COLORS.put("HT2", "§6"); // Gold
        TIER_COLORS.put("HT3", "§e"); // Yellow
        TIER_COLORS.put("HT4", "§2"); // Dark Green
        TIER_COLORS.put("HT5", "§7"); // Gray

        TIER_COLORS.put("LT1", "§c"); // Red
        TIER_COLORS.put("LT2", "§e"); // Yellow
        TIER_COLORS.put("LT3", "§a"); // Green
        TIER_COLORS.put("LT4", "§a"); // Green
        TIER_COLORS.put("LT5", "§f"); // White

        // Gamemode Icons
        GAMEMODE_ICONS.put("Crystal", "\uF000");
        GAMEMODE_ICONS.put("UHC", "\uF001");
        GAMEMODE_ICONS.put("Pot", "\uF002");
        GAMEMODE_ICONS.put("PotPvP", "\uF002");
        GAMEMODE_ICONS.put("NethPot", "\uF003");
        GAMEMODE_ICONS.put("SMP", "\uF004");
        GAMEMODE_ICONS.put("Sword", "\uF005");
        GAMEMODE_ICONS.put("Axe", "\uF006");
        GAMEMODE_ICONS.put("Mace", "\uF007");
        GAMEMODE_ICONS.put("Classic", "\uF000");
        GAMEMODE_ICONS.put("Bridge", "\uF009");
        GAMEMODE_ICONS.put("Vanilla", "\uF000");
        GAMEMODE_ICONS.put("Tank", "\uF003");
        GAMEMODE_ICONS.put("Netherite", "\uF003");
        GAMEMODE_ICONS.put("Diamond", "\uF002");
        GAMEMODE_ICONS.put("Sumo", "\uF004");
        GAMEMODE_ICONS.put("Parkour", "\uF004");
        GAMEMODE_ICONS.put("Spleef", "\uF006");
        GAMEMODE_ICONS.put("Bow", "\uF000");
        GAMEMODE_ICONS.put("BuildUHC", "\uF001");
        GAMEMODE_ICONS.put("Boxing", "\uF005");
        GAMEMODE_ICONS.put("Golfe", "\uF004");
        GAMEMODE_ICONS.put("Door", "\uF004");
        GAMEMODE_ICONS.put("Arisa", "\uF004");

        // Lowercase fallbacks
        GAMEMODE_ICONS.put("crystal", "\uF000");
        GAMEMODE_ICONS.put("uhc", "\uF001");
        GAMEMODE_ICONS.put("pot", "\uF002");
        GAMEMODE_ICONS.put("potpvp", "\uF002");
        GAMEMODE_ICONS.put("neth_pot", "\uF003");
        GAMEMODE_ICONS.put("nethpot", "\uF003");
        GAMEMODE_ICONS.put("smp", "\uF004");
        GAMEMODE_ICONS.put("sword", "\uF005");
        GAMEMODE_ICONS.put("axe", "\uF006");
        GAMEMODE_ICONS.put("mace", "\uF007");
        GAMEMODE_ICONS.put("classic", "\uF000");
        GAMEMODE_ICONS.put("bridge", "\uF009");
        GAMEMODE_ICONS.put("vanilla", "\uF000");
        GAMEMODE_ICONS.put("tank", "\uF003");
        GAMEMODE_ICONS.put("netherite", "\uF003");
        GAMEMODE_ICONS.put("diamond", "\uF002");
        GAMEMODE_ICONS.put("sumo", "\uF004");
        GAMEMODE_ICONS.put("parkour", "\uF004");
        GAMEMODE_ICONS.put("spleef", "\uF006");
        GAMEMODE_ICONS.put("bow", "\uF000");
        GAMEMODE_ICONS.put("builduhc", "\uF001");
        GAMEMODE_ICONS.put("boxing", "\uF005");
        GAMEMODE_ICONS.put("golfe", "\uF004");
        GAMEMODE_ICONS.put("door", "\uF004");
        GAMEMODE_ICONS.put("arisa", "\uF004");
    }

    /**
     * " lt1 " becomes "LT1" and returns "§c"; null or any unlisted tier returns "§7".
     */
    public static String getTierColor(String tier) {
        if (tier == null)
            return "§7";
        String t = tier.toUpperCase().trim();
        return TIER_COLORS.getOrDefault(t, "§7");
    }

    /**
     * No case or whitespace normalisation is applied: "AXE" and "Axe " both return the empty
     * string, and so does null.
     */
    public static String getGamemodeIcon(String gamemode) {
        if (gamemode == null)
            return "";
        return GAMEMODE_ICONS.getOrDefault(gamemode, "");
    }

    /**
     * Unlike getTierColor, there is no null check, so a null tier throws NullPointerException.
     * Returns a 24-bit RGB value with no alpha; "ht1" gives 0xFF0000, and anything unlisted gives
     * 0xAAAAAA.
     */
    public static int getTierColorHex(String tier) {
        // RGB color for a tier
        String t = tier.toUpperCase().trim();
        return switch (t) {
            case "HT1" -> 0xFF0000; // Red
            case "LT1" -> 0xFFB6C1; // Light Pink
            case "HT2" -> 0xFFA500; // Orange
            case "LT2" -> 0xFFE4B5; // Moccasin
            case "HT3" -> 0xDAA520; // GoldenRod
            case "LT3" -> 0xEEE8AA; // Pale GoldenRod
            case "HT4" -> 0x006400; // Dark Green
            case "LT4" -> 0x90EE90; // Light Green
            case "HT5" -> 0x808080; // Gray
            case "LT5" -> 0xD3D3D3; // Light Gray
            default -> 0xAAAAAA;
        };
    }
}
