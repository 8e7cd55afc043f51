// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this
// project calls, with the kinds and signatures that the API gives them.
package org.bukkit.inventory.meta;

public interface ItemMeta {
}
