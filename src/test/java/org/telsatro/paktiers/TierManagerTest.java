/*
 * Tests TierManager without starting the game. It reads config/paktiers/tiers.json, sends no
 * request while the data URL still holds the USERNAME/REPO placeholder, and fetchGlobalData merges
 * the served JSON into the cached players. A local HTTP server counts the requests, showing that a
 * second fetch right after the first sends none.
 */
package org.telsatro.paktiers;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.telsatro.paktiers.config.ModConfig;
import org.telsatro.paktiers.manager.TierData;
import org.telsatro.paktiers.manager.TierManager;

class TierManagerTest {
    @Test
    void loadsTheLocalFileThenMergesTheConfiguredUrlOnceAMinute() throws Exception {
        Files.createDirectories(Path.of("config", "paktiers"));
        Files.writeString(Path.of("config", "paktiers", "tiers.json"), "{\"Sword\": [{\"ign\": \"Local\", \"tier\": \"HT2\"}]}");
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // The served JSON mixes in bad entries: a Sword entry with only an ign, one with no
            // ign, a bare number and a non-array note.
            byte[] body = """
                    {"Sword": [{"ign": "bob"}, {"tier": "HT1"}, 7],
                     "Axe": [{"ign": "local"}, {"ign": "BOB", "tier": "LT2", "points": 12, "rank": 3, "region": "EU"}], "note": "x"}"""
                    .getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ModConfig.get().pakTiersDataUrl = base + "/USERNAME/REPO/tiers.json";
        TierManager manager = TierManager.getInstance();
        assertNull(manager.getTierData("bob").join());
        assertEquals(0, requests.get());

        ModConfig.get().pakTiersDataUrl = base + "/tiers.json";
        // A frame still iterating Local's tiers while the fetch merges into them
        Iterator<?> rendering = manager.getCached("Local").tiers.entrySet().iterator();
        manager.fetchGlobalData().join();
        // Fails with ConcurrentModificationException unless merging the served Axe entry for local
        // into Local's tiers leaves this open iterator usable.
        rendering.next();
        manager.fetchGlobalData().join();
        server.stop(0);
        assertEquals(1, requests.get());
        TierData bob = manager.getTierData("Bob").join();
        // The name keeps the spelling of the Sword entry, bob, not the BOB of the Axe entry.
        assertEquals("bob", bob.playerName);
        assertEquals(Set.of("Sword", "Axe"), bob.tiers.keySet());
        TierData.TierInfo sword = bob.tiers.get("Sword");
        // Bob's Sword entry had only a name, so it takes Unranked, 0, 0 and Global.
        assertEquals(List.of("Unranked", 0, 0, "Global"), List.of(sword.tier, sword.points, sword.rank, sword.region));
        assertEquals(12, bob.tiers.get("Axe").points);
        // Local's tier from the file survives the merge, and the lookup ignores case.
        assertEquals("HT2", manager.getCached("LOCAL").tiers.get("Sword").tier);
    }
}
