// Stand-in for the Minecraft client's main class: a console game with a player in a world, played by typed lines (see the README).
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.gui.ModsScreen;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_640;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_897;

public class Main {
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource() {
    };
    private final class_310 client = class_310.method_1551();
    private final Map<String, String> lang = new HashMap<>();
    private CommandDispatcher<FabricClientCommandSource> dispatcher;

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Unlike Minecraft's main, which parses launch options and runs the client, this reads
        // typed lines from standard input until end of input or the line quit.
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            try {
                game.run(line);
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }

    public Main() throws Exception {
        Launcher.start(Main.class.getClassLoader());
        for (JsonObject mod : Launcher.MODS) {
            InputStream in = Main.class.getClassLoader().getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        join();
    }

    /**
     * Puts a player in the world and has the mods register their client commands, as joining does.
     */
    private void join() {
        // Joining only makes a new player and a fresh dispatcher, with no server, and the mods
        // then register their client commands into it again.
        client.field_1724 = new class_746("Player");
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {
        });
    }

    public void run(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "keys" -> KeyBindingHelper.REGISTERED.forEach(key -> System.out.println(lang.get(key.method_1423()) + ": "
                    + lang.get(key.method_1431()) + " = " + (char) key.code()));
            case "key" -> {
                KeyBindingHelper.REGISTERED.stream().filter(key -> key.code() == arg.toUpperCase().charAt(0)).forEach(class_304::press);
                // One end-of-tick event follows each typed key so mods can read the press, where
                // Minecraft fires this event every tick.
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            }
            case "tablist" -> {
                client.method_1562().method_2880().clear();
                for (String name : arg.split(" ")) {
                    client.method_1562().method_2880().add(new class_640(new GameProfile(name)));
                }
            }
            case "complete" -> System.out.println("[suggestions] "
                    + String.join(" ", dispatcher.getCompletionSuggestions(arg.substring(1), SOURCE).join().getList()));
            case "leave" -> client.field_1724 = null;
            case "join" -> join();
            case "label" -> new class_897<>(client.field_1772).method_3926(new class_742(arg), class_2561.method_30163(arg),
                    new class_4587(), null, 0xF000F0, 0f);
            case "type" -> screen.children.stream().filter(c -> c instanceof class_342).forEach(c -> ((class_342) c).method_1852(arg));
            case "enter" -> screen.method_25404(257, 0, 0);
            case "escape" -> screen.method_25404(256, 0, 0);
            case "click" -> {
                for (class_364 child : screen.children) {
                    if (child instanceof class_4185 button && button.method_25369().getString().startsWith(arg)) {
                        button.method_25306();
                        break;
                    }
                }
            }
            case "mods" -> client.method_1507(new ModsScreen());
            default -> {
                try {
                    dispatcher.execute(line.replaceFirst("^/", ""), SOURCE);
                } catch (CommandSyntaxException e) {
                    System.out.println("[chat] " + e.getMessage());
                }
            }
        }
        // Queued tasks run once per typed line here, not once a frame as in Minecraft.
        client.runTasks();
        if (client.field_1755 != null) {
            System.out.println("[screen]");
            client.field_1755.method_25394(new class_332(), 0, 0, 0f);
        }
    }
}
