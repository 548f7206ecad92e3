// Host stand-in (Brigadier): runs command lines, word by word down the registered literals; a word that
// matches no literal the source may use fails as unknown.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        List<LiteralArgumentBuilder<S>> choices = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : line.trim().split("\\s+")) {
            node = choices.stream().filter(c -> c.literal.equals(word) && c.requirement.test(source)).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command: " + line));
            choices = node.children;
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        }
        return node.command.run(new CommandContext<>(source));
    }
}
