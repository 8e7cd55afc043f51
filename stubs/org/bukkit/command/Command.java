// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this
// project calls, with the kinds and signatures that the API gives them.
package org.bukkit.command;

/**
 * Declares no abstract method, unlike Bukkit's Command, whose execute is abstract.
 */
public abstract class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
