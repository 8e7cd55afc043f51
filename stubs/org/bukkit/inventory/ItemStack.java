// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this
// project calls, with the kinds and signatures that the API gives them.
// Every stack here is a written book, whose meta is the stand-in server's Book.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import standin.StandInServer.Book;

public class ItemStack {

    private Book meta = new Book();

    /**
     * The type is ignored, unlike Bukkit, which keeps it as the stack's material.
     */
    public ItemStack(Material type) {
    }

    public ItemMeta getItemMeta() {
        return new Book(meta);
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = new Book((Book) meta);
        return true;
    }
}
