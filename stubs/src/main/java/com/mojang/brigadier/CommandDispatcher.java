// Stand-in for Brigadier's CommandDispatcher: parses a line word by word through the node tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new LiteralCommandNode<>("", null, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = parse(List.of(input.split(" ", -1)), context);
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(context);
    }

    /**
     * Completes the last word of input: matching literals, and what argument nodes suggest.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = parse(start == 0 ? List.of() : List.of(input.substring(0, start - 1).split(" ", -1)), context);
        SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
        for (CommandNode<S> child : target(node).children()) {
            if (child.type == null) {
                // Literals match case-sensitively here, while Brigadier's literal suggestions
                // compare in lower case.
                if (child.name.startsWith(builder.getRemaining())) {
                    builder.suggest(child.name);
                }
            } else if (child.suggestions != null) {
                child.suggestions.getSuggestions(context, builder).join();
            }
        }
        return builder.buildFuture();
    }

    private CommandNode<S> parse(List<String> words, CommandContext<S> context) throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (String word : words) {
            CommandNode<S> next = null;
            for (CommandNode<S> child : target(node).children()) {
                // Takes the first fitting child in insertion order, and an argument takes any
                // non-empty word; Brigadier prefers a matching literal and keeps the best of
                // several parses.
                if (child.type == null ? child.name.equals(word) : !word.isEmpty()) {
                    if (child.type != null) {
                        context.putArgument(child.name, child.type.parse(word));
                    }
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + String.join(" ", words));
            }
            node = next;
        }
        return node;
    }

    private static <S> CommandNode<S> target(CommandNode<S> node) {
        return node.redirect != null ? node.redirect : node;
    }
}
