/*
 * Keeps a process-wide, in-memory map from lowercased player names to TierData, filled from a JSON
 * document whose top-level keys are gamemodes. The single instance is built when the class
 * initialises; it first merges a local file, then starts an asynchronous HTTP GET of the URL in
 * ModConfig. Both sources pass through parseAndCacheData, which adds or overwrites entries but
 * never removes any. Callers read synchronously with getCached, or through getTierData, which
 * returns what the cache holds at that moment and starts a fetch only for later calls to benefit
 * from. All network fetches share one timestamp that limits them to one attempt per 60 seconds.
 */
package org.telsatro.paktiers.manager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import org.telsatro.paktiers.config.ModConfig;

public class TierManager {
    /**
     * Eager initialisation means the file read and the first fetch run the first time the class is
     * used, so ModConfig.get() must already work at that point.
     */
    private static final TierManager INSTANCE = new TierManager();
    private final HttpClient httpClient;
    /**
     * Keys are ign values lowercased. Values are mutated in place by later parses, so a TierData
     * handed out earlier sees new tiers without a second lookup.
     */
    private final Map<String, TierData> cache;
    private final Map<String, CompletableFuture<TierData>> pendingFetches;

    /**
     * Time of the last fetch attempt, not the last success; refreshIfOld also compares against it.
     */
    private long lastGlobalFetch = 0;
    private static final long GLOBAL_FETCH_COOLDOWN = 60 * 1000;

    private TierManager() {
        this.httpClient = HttpClient.newHttpClient();
        this.cache = new ConcurrentHashMap<>();
        this.pendingFetches = new ConcurrentHashMap<>();

        // Load local data first (as initial state)
        loadLocalData();

        // Then try to fetch global data (will update the cache)
        fetchGlobalData();
    }

    public static TierManager getInstance() {
        return INSTANCE;
    }

    /**
     * Expects an object of gamemode keys to arrays of player objects. Non-array values, non-object
     * elements and objects without "ign" are skipped. Missing fields default, so
     * {"Axe":[{"ign":"Steve","tier":"LT1"}]} stores cache["steve"].tiers["Axe"] as tier LT1, 0
     * points, rank 0, region Global. A thrown exception, such as a non-numeric points value, stops
     * the whole loop, but entries written before it stay in the cache.
     */
    private void parseAndCacheData(JsonObject json) {
        try {
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                String gamemode = entry.getKey();
                if (!entry.getValue().isJsonArray())
                    continue;

                JsonArray players = entry.getValue().getAsJsonArray();
                for (JsonElement p : players) {
                    if (!p.isJsonObject())
                        continue;
                    JsonObject playerObj = p.getAsJsonObject();

                    if (playerObj.has("ign")) {
                        String ign = playerObj.get("ign").getAsString();
                        String key = ign.toLowerCase();

                        // The first spelling seen for a name becomes playerName and is kept; later
                        // sources only add or replace per-gamemode entries.
                        TierData data = cache.computeIfAbsent(key, k -> {
                            TierData d = new TierData();
                            d.playerName = ign;
                            return d;
                        });

                        String tier = playerObj.has("tier") ? playerObj.get("tier").getAsString() : "Unranked";
                        String region = playerObj.has("region") ? playerObj.get("region").getAsString() : "Global";
                        int points = playerObj.has("points") ? playerObj.get("points").getAsInt() : 0;
                        int rank = playerObj.has("rank") ? playerObj.get("rank").getAsInt() : 0;

                        data.tiers.put(gamemode, new TierData.TierInfo(tier, points, rank, region));
                        data.lastUpdated = System.currentTimeMillis();
                    }
                }
            }
            // Reports the total number of cached players, not how many this document contained.
            System.out.println("PakTiers: Updated cache with " + cache.size() + " players.");
        } catch (Exception e) {
            System.err.println("PakTiers: Error parsing tier data: " + e.getMessage());
        }
    }

    /**
     * Uses the first of three candidate files that exists; the relative paths resolve against the
     * working directory. If none exists, nothing is loaded and nothing is logged.
     */
    private void loadLocalData() {
        try {
            File file = new File("E:/PAKTIERS BOT/data/tiers.json");
            if (!file.exists())
                file = new File("data/tiers.json");
            if (!file.exists())
                file = Paths.get("config", "paktiers", "tiers.json").toFile();

            if (file.exists()) {
                System.out.println("PakTiers: Loading local tier data from: " + file.getAbsolutePath());
                try (FileReader reader = new FileReader(file)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    parseAndCacheData(json);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * During the cooldown this returns an already-completed future, not the one still in flight.
     * The timestamp is set before sending, so a failed request also uses up the window: a failed
     * fetch at t=0 makes a call at t=30s a no-op, and the next request goes out after t=60s.
     */
    public CompletableFuture<Void> fetchGlobalData() {
        String url = ModConfig.get().pakTiersDataUrl;
        if (url == null || url.isEmpty() || url.contains("USERNAME/REPO"))
            return CompletableFuture.completedFuture(null);

        if (System.currentTimeMillis() - lastGlobalFetch < GLOBAL_FETCH_COOLDOWN) {
            return CompletableFuture.completedFuture(null);
        }
        lastGlobalFetch = System.currentTimeMillis();

        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(url))
                .GET()
                .build();

        return httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString())
                .thenAccept(response -> {
                    // Only status 200 is parsed; any other status leaves the cache unchanged.
                    if (response.statusCode() == 200) {
                        try {
                            JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
                            parseAndCacheData(json);
                        } catch (Exception e) {
                            System.err.println("PakTiers: Failed to parse global tier data: " + e.getMessage());
                        }
                    } else {
                        System.err.println("PakTiers: Failed to fetch global data. Status: " + response.statusCode());
                    }
                })
                .exceptionally(e -> {
                    System.err.println("PakTiers: Error fetching global data: " + e.getMessage());
                    return null;
                });
    }

    public CompletableFuture<TierData> getTierData(String playerName) {
        return getTierData(playerName, false);
    }

    public TierData getCached(String playerName) {
        return cache.get(playerName.toLowerCase());
    }

    /**
     * The age is measured from the last fetch attempt for anyone, so playerName does not affect
     * the result, and fetchGlobalData's own 60-second cooldown still applies on top of maxAgeMs.
     */
    public void refreshIfOld(String playerName, long maxAgeMs) {
        if (System.currentTimeMillis() - lastGlobalFetch > maxAgeMs) {
            fetchGlobalData();
        }
    }

    /**
     * Never waits for the fetch it starts: on a cache miss it returns a completed future holding
     * null, and the caller has to ask again later. forceRefresh only bypasses the cache check, not
     * the cooldown.
     */
    public CompletableFuture<TierData> getTierData(String playerName, boolean forceRefresh) {
        String key = playerName.toLowerCase();

        if (forceRefresh || !cache.containsKey(key)) {
            fetchGlobalData();
        }

        TierData data = cache.get(key);
        if (data == null) {
            return CompletableFuture.completedFuture(null);
        }
        return CompletableFuture.completedFuture(data);
    }
}
