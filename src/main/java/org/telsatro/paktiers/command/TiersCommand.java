/*
 * Builds a client-side command tree with two subcommands. "name <player>" looks up a player's tier
 * data asynchronously and prints it to chat, and "config" opens the config screen. The handler
 * returns at once, while results and errors are posted back through method_18858 before any chat
 * line is written. The root node is registered once and three more literals redirect to it, so
 * every alias accepts the same subcommands.
 */
package org.telsatro.paktiers.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.Collection;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7157;

import org.telsatro.paktiers.gui.ConfigScreen;
import org.telsatro.paktiers.manager.TierManager;
import org.telsatro.paktiers.util.TierStyle;

public class TiersCommand {

	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess) {
		// Suggestions are rebuilt on each completion request from the names of the entries
		// returned by method_2880, so they follow whoever is listed at that moment.
		SuggestionProvider<FabricClientCommandSource> playerSuggestions = (context, builder) -> {
			Collection<String> playerNames = class_310.method_1551().method_1562().method_2880().stream()
					.map(entry -> entry.method_2966().getName())
					.collect(Collectors.toList());
			return class_2172.method_9265(playerNames, builder);
		};

		LiteralArgumentBuilder<FabricClientCommandSource> tiersBuilder = ClientCommandManager.literal("tiers")
				.then(ClientCommandManager.literal("name")
						.then(ClientCommandManager.argument("player", StringArgumentType.word())
								.suggests(playerSuggestions)
								.executes(context -> {
									String playerName = StringArgumentType.getString(context, "player");
									// The query is echoed at once, so the user sees feedback while
									// the lookup is still running.
									class_310.method_1551().field_1724.method_7353(class_2561.method_30163("§7Searching for " + playerName + "..."), false);
									
									// A thenAccept callback runs on whichever thread completes the
									// future, or on the caller if it is already done, so the chat
									// output is handed to method_18858 instead of being written
									// here.
									TierManager.getInstance().getTierData(playerName).thenAccept(data -> {
										class_310.method_1551().method_18858(() -> {
											// A null result and a result whose tiers map is empty
											// both lead to the same "No tier data found" line.
											if (data != null && !data.tiers.isEmpty()) {
												StringBuilder sb = new StringBuilder();
												sb.append("\n §6§lPakTiers Result §8» §b").append(data.playerName).append("\n\n");
												data.tiers.forEach((game, info) -> {
													String color = TierStyle.getTierColor(info.tier);
													String icon = TierStyle.getGamemodeIcon(game);
													// Each entry becomes a space, the icon, the gray
													// game name, a space and the tier in its style
													// color, followed by two newlines, so entries are
													// separated by a blank line.
													sb.append(" ").append(icon).append(" §7").append(game).append(" ").append(color).append(info.tier).append("\n\n");
												});
												class_310.method_1551().field_1724.method_7353(class_2561.method_30163(sb.toString()), false);
											} else {
												class_310.method_1551().field_1724.method_7353(class_2561.method_30163("§cNo tier data found for " + playerName), false);
											}
										});
									}).exceptionally(e -> {
										// This handler is chained after thenAccept, so a failed
										// lookup reaches it wrapped in a CompletionException,
										// whose message begins with the cause's class name.
										class_310.method_1551().method_18858(() -> 
											class_310.method_1551().field_1724.method_7353(class_2561.method_30163("§cError: " + e.getMessage()), false)
										);
										return null;
									});
									
									// Returning SINGLE_SUCCESS reports success to Brigadier even
									// though the lookup is still pending.
									return Command.SINGLE_SUCCESS;
								})))
				.then(ClientCommandManager.literal("config")
						.executes(context -> {
							// The screen is opened from a queued task rather than inside the
							// handler. Its parent is null, so Done leaves no screen open.
							class_310.method_1551().method_18858(() -> 
								class_310.method_1551().method_1507(new ConfigScreen(null))
							);
							return Command.SINGLE_SUCCESS;
						}));

		// The node returned by register is the redirect target, so the alias registrations must
		// come after this call.
		LiteralCommandNode<FabricClientCommandSource> tiersNode = dispatcher.register(tiersBuilder);

		// Register aliases that redirect to /tiers
		dispatcher.register(ClientCommandManager.literal("tier").redirect(tiersNode));
		dispatcher.register(ClientCommandManager.literal("paktiers").redirect(tiersNode));
		dispatcher.register(ClientCommandManager.literal("paktier").redirect(tiersNode));
	}
}
