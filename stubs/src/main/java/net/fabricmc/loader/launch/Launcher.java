// Stand-in for Fabric Loader's launcher: weaves the mods' mixins into the game classes, starts the game and calls the mods' entrypoints.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public class Launcher {
    public record Entrypoint(String modId, Object instance) {
    }

    /**
     * The mods read from each fabric.mod.json on the class path, and their entrypoints by key.
     */
    public static final List<JsonObject> MODS = new ArrayList<>();
    public static final Map<String, List<Entrypoint>> ENTRYPOINTS = new LinkedHashMap<>();

    public static void main(String[] args) throws Throwable {
        Class.forName("net.minecraft.client.main.Main", true, boot()).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /**
     * Starts Mixin with every mixin config the mods name and returns the class loader that defines
     * the game, its API stand-ins and the mods with those mixins applied.
     */
    public static ClassLoader boot() throws Exception {
        readMods();
        MixinBootstrap.init();
        for (JsonObject mod : MODS) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        GameMixinService service = (GameMixinService) MixinService.getService();
        service.enterDefaultPhase();
        return new GameClassLoader(service.createTransformer(), Launcher.class.getClassLoader());
    }

    /**
     * Called by the game as it starts: creates each entrypoint class through the game's class
     * loader, then calls every main entrypoint and after them every client one.
     */
    public static void start(ClassLoader loader) throws Exception {
        readMods();
        for (JsonObject mod : MODS) {
            for (Map.Entry<String, JsonElement> key : mod.getAsJsonObject("entrypoints").entrySet()) {
                for (JsonElement name : key.getValue().getAsJsonArray()) {
                    Object instance = loader.loadClass(name.getAsString()).getConstructor().newInstance();
                    ENTRYPOINTS.computeIfAbsent(key.getKey(), k -> new ArrayList<>()).add(new Entrypoint(mod.get("id").getAsString(), instance));
                }
            }
        }
        for (Entrypoint entrypoint : ENTRYPOINTS.getOrDefault("main", List.of())) {
            ((ModInitializer) entrypoint.instance()).onInitialize();
        }
        for (Entrypoint entrypoint : ENTRYPOINTS.getOrDefault("client", List.of())) {
            ((ClientModInitializer) entrypoint.instance()).onInitializeClient();
        }
    }

    private static void readMods() throws Exception {
        if (!MODS.isEmpty()) {
            return;
        }
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                MODS.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
    }
}
