// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this
// project calls, with the kinds and signatures that the API gives them.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends CommandSender {

    String getDisplayName();

    void setDisplayName(String name);

    String getPlayerListName();

    void setPlayerListName(String name);

    void openBook(ItemStack book);
}
