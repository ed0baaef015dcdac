// Stand-in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
	// A word, or a double-quoted phrase with backslash escapes; only a plain word matches a literal.
	private static final Pattern WORD = Pattern.compile("\"((?:\\\\.|[^\\\\\"])*)\"|\\S+");
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		ArgumentBuilder<S> node = root;
		for (Matcher words = WORD.matcher(input); words.find(); ) {
			boolean quoted = words.group(1) != null;
			String word = quoted ? words.group(1).replaceAll("\\\\(.)", "$1") : words.group();
			ArgumentBuilder<S> parent = node;
			for (ArgumentBuilder<S> child : parent.children) {
				// The first child in registration order that fits is taken, so an argument node
				// listed ahead of a literal wins; Brigadier itself prefers a matching literal.
				if (child.type != null || !quoted && child.name.equals(word)) {
					node = child;
					break;
				}
			}
			if (node == parent) throw new CommandSyntaxException("Unknown argument: " + word);
			if (node.type != null) arguments.put(node.name, word);
		}
		if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
