package org.telsatro.paktiers.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Paths;

/**
 * User settings, kept as JSON in config/paktiers/config.json under the game directory. get() gives
 * the defaults until load() has read the file.
 */
public class ModConfig {
    private static final File FILE = Paths.get("config", "paktiers", "config.json").toFile();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig instance = new ModConfig();

    public boolean toggleTiers = true;
    public boolean toggleIcons = true;
    public boolean toggleDynamicSeparator = true;
    public String leftGamemode = "Classic";
    // TierManager fetches nothing while the URL still holds the USERNAME/REPO placeholder.
    public String pakTiersDataUrl = "https://raw.githubusercontent.com/USERNAME/REPO/main/tiers.json";

    public static ModConfig get() {
        return instance;
    }

    public static void load() {
        if (FILE.exists()) {
            try (FileReader reader = new FileReader(FILE)) {
                instance = GSON.fromJson(reader, ModConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void save() {
        FILE.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(FILE)) {
            GSON.toJson(instance, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
