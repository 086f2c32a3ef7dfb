// Stand-in for Brigadier's CommandNode: a literal (no type) or an argument node of the tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    public final String name;
    public final Command<S> command;
    public final CommandNode<S> redirect;
    public final ArgumentType<?> type;
    public final SuggestionProvider<S> suggestions;

    public CommandNode(String name, Command<S> command, CommandNode<S> redirect, ArgumentType<?> type, SuggestionProvider<S> suggestions) {
        this.name = name;
        this.command = command;
        this.redirect = redirect;
        this.type = type;
        this.suggestions = suggestions;
    }

    /**
     * A child with a name already used replaces the old node, while Brigadier merges the new
     * node's command and children into the old one.
     */
    public void addChild(CommandNode<S> node) {
        children.put(node.name, node);
    }

    public Collection<CommandNode<S>> children() {
        return children.values();
    }
}
