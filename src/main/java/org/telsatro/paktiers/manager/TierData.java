package org.telsatro.paktiers.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-player record. tiers maps each gamemode key, spelled exactly as in the source JSON, to that
 * player's entry there. A fetch fills it on the HTTP thread while the render thread reads it.
 */
public class TierData {
    public String playerName;
    public String uuid;
    public Map<String, TierInfo> tiers;
    public long lastUpdated;

    /**
     * lastUpdated starts at creation time, in epoch milliseconds.
     */
    public TierData() {
        this.tiers = new ConcurrentHashMap<>();
        this.lastUpdated = System.currentTimeMillis();
    }

    public static class TierInfo {
        public String tier;
        public int points;
        public int rank;
        public String region;

        public TierInfo(String tier, int points, int rank, String region) {
            this.tier = tier;
            this.points = points;
            this.rank = rank;
            this.region = region;
        }
    }
}
