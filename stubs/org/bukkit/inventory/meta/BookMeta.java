// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this
// project calls, with the kinds and signatures that the API gives them.
package org.bukkit.inventory.meta;

import net.md_5.bungee.api.chat.BaseComponent;

public interface BookMeta extends ItemMeta {

    boolean setTitle(String title);

    void setAuthor(String author);

    Spigot spigot();

    class Spigot {

        public void addPage(BaseComponent[]... pages) {
            throw new UnsupportedOperationException("Not supported by this meta");
        }
    }
}
