/*
 * Runs a nickname wizard made of written books that the server opens for a player, plus a command
 * that reverts the nickname. A permitted player runs bookgui with no argument and gets a rank
 * menu. Each rank entry's click runs bookgui again with a rank keyword, which puts a rank prefix
 * before the real name in the display name and opens a second book. That book's random-name entry
 * runs a second keyword. This calls randomName, writes the prefixed random name to both the
 * display name and the player-list name, and opens a third book whose try-again entry runs a third
 * keyword that repeats the step. No state is kept between steps: the keyword carried by each click
 * is the only link from one book to the next.
 */
package me.cap.pluginnew;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Its behaviour lives in onCommand and the static randomName helper, and it
 * keeps no per-player data, so a nickname exists only in the Player's display and list names.
 */
public final class PluginNew extends JavaPlugin implements Listener {

    public ItemStack inv;
    @Override
    public void onEnable() {

    }

    @Override
    public void onDisable() {

    }

    /**
     * Handles both bookgui and unnick by checking the command name, so one method serves every
     * command routed here. Each bookgui branch has the same shape: change the name, build a fresh
     * WRITTEN_BOOK, fill one page of clickable components, write the meta back and open it.
     * Keywords are matched case-insensitively and are ordinary arguments. A permitted player can
     * therefore type any keyword by hand and land on that step directly, skipping earlier ones.
     */
    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // Console and command-block senders fail the instanceof test and fall through to the
        // unnick check and then the final return, with no message, since a book can only be opened
        // for a Player.
        if (command.getName().equalsIgnoreCase("bookgui") && sender instanceof Player) {
            Player player = (Player) sender;
            // Operators pass without the nick.gui node; everyone else needs it. The check covers
            // every bookgui keyword, including those only reached by clicking, because a click
            // re-runs the command as the player.
            if(player.isOp() || player.hasPermission("nick.gui")) {
                // Every step builds a new book rather than reusing one, so no page from an earlier
                // step carries over.
                ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
                // The cast holds because the meta of a WRITTEN_BOOK stack is a BookMeta.
                BookMeta meta = ((BookMeta) book.getItemMeta());
                // No argument means the first step of the wizard: the rank menu.
                if(args.length == 0) {
                    // Builds one page with six rank lines. In a ComponentBuilder, event() applies
                    // to the part most recently added, so each click and hover pair binds to the
                    // line just appended. The first pair binds to the opening part, which holds
                    // both the intro paragraph and the DEFAULT line, so clicking either runs the
                    // default keyword. The keywords are defaultrankcoolness, vip, vipplus,
                    // mostvaluedplayer, mostvaluedplayerplus and mostvaluedplayerplusplus, each
                    // matched by a branch below. The empty string between two ChatColor values
                    // makes the expression a String concatenation, which Java needs before + can
                    // join two enum constants.
                    BaseComponent[] page = new ComponentBuilder(ChatColor.BLACK + "Let's get you set up with your nickname! First you'll need to choose which " + ChatColor.BOLD + "RANK" + ChatColor.BLACK + " you would like to be shown as when nicked.\n\n" + ChatColor.DARK_GRAY + ChatColor.BOLD + "▶" + ChatColor.GRAY  +" DEFAULT\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui defaultrankcoolness")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Click to choose this rank").create())).color(ChatColor.GREEN ).append(ChatColor.DARK_GRAY  + "" + ChatColor.BOLD + "▶ "+ ChatColor.GREEN + "VIP\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui vip")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Click here to choose this rank").create())).append(ChatColor.DARK_GRAY  + "" + ChatColor.BOLD + "▶ " + ChatColor.GREEN + "VIP" + ChatColor.GOLD + "+\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui vipplus")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Click here to choose this rank").create())).append(ChatColor.DARK_GRAY  + "" + ChatColor.BOLD + "▶ " + ChatColor.AQUA + "MVP\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui mostvaluedplayer")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Click here to choose this rank").create())).append(ChatColor.DARK_GRAY  + "" + ChatColor.BOLD + "▶ " + ChatColor.AQUA + "MVP" + ChatColor.RED + "+\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui mostvaluedplayerplus")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Click here to choose this rank").create())).append(ChatColor.DARK_GRAY  + "" + ChatColor.BOLD + "▶ " + ChatColor.GOLD + "MVP" + ChatColor.RED + "++\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui mostvaluedplayerplusplus")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Click here to choose this rank").create())).create();
                    // Assertions run only when the JVM enables them; otherwise this line does
                    // nothing and a null meta would fail on the next call instead.
                    assert meta != null;
                    // The outer array holds pages and each inner array holds one page's
                    // components, so this adds exactly one page.
                    meta.spigot().addPage(new BaseComponent[][]{page});
                    meta.setTitle("Let's get you set up\n" + "with your nickname!\n" + "First you'll need to\n" + "choose which " + ChatColor.BOLD + "RANK" + ChatColor.BLACK + "\n" + "you would like to be\n" + "shown as when nicked.");
                    meta.setTitle("");
                    // The same author is set on the book at every step of the wizard.
                    meta.setAuthor("NickHelper");
                    // getItemMeta hands back a copy, so the edits above reach the book only once
                    // written back here; opening before this call would show a book without this
                    // page.
                    book.setItemMeta(meta);
                    // The book is opened straight from the freshly built stack; the player does
                    // not need to hold it.
                    player.openBook(book);
                    // Returning here ends the method before the unnick check below.
                    return true;
                } else if(args.length != 0) {
                    // Rank keywords: each sets a rank-coloured display name on the player's real
                    // name and opens the name-choice book. That book's random-name link carries a
                    // matching keyword, so the next step knows which prefix to use.
                    if(args[0].equalsIgnoreCase("vip")) {
                        // Only the display name changes at this step; the tab-list name keeps its
                        // earlier value until a random name is picked. The trailing WHITE resets
                        // the colour for any text that follows the name: the VIP case yields a
                        // green "[VIP] Alex" followed by white.
                        player.setDisplayName(ChatColor.GREEN + "[VIP] " + player.getName() + ChatColor.WHITE + "");
                        ItemStack book2 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book2.getItemMeta());
                        // Second book: two lines, each with its own click and hover. The second
                        // line links to vipsettest, the random-name keyword paired with VIP; the
                        // five other rank branches build the same page with a different keyword on
                        // this link.
                        BaseComponent[] page2 = new ComponentBuilder(ChatColor.DARK_GRAY  + "Alright, now you'll need to choose a " + ChatColor.BOLD + "name" + ChatColor.BLACK + " to use!\n\n" + ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " +  ChatColor.BLACK + "Enter a name\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Enter a name of your choice").create())).append(ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " + ChatColor.BLACK + "Random name").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui vipsettest")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Get a random username").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page2});
                        // From this step on, every book carries the title Nick.
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book2.setItemMeta(meta1);
                        player.openBook(book2);
                        // Each keyword branch returns, so later branches and the unnick check
                        // never run for it.
                        return true;
                    } else if(args[0].equalsIgnoreCase("vipplus")) {
                        player.setDisplayName(ChatColor.GREEN + "[VIP" + ChatColor.GOLD + "+" + ChatColor.GREEN + "] " + player.getName() + ChatColor.WHITE + "");
                        ItemStack book2 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book2.getItemMeta());
                        BaseComponent[] page2 = new ComponentBuilder(ChatColor.BLACK + "Alright, now you'll need to choose a " + ChatColor.BOLD + "name" + ChatColor.BLACK + " to use!\n\n" + ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " +  ChatColor.BLACK + "Enter a name\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Enter a name of your choice").create())).append(ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " + ChatColor.BLACK + "Random name").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui vipsettestplus")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Get a random username").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page2});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book2.setItemMeta(meta1);
                        player.openBook(book2);
                        return true;
                    } else if(args[0].equalsIgnoreCase("mostvaluedplayer")) {
                        player.setDisplayName(ChatColor.AQUA + "[MVP] " + player.getName() + ChatColor.WHITE + "");
                        ItemStack book2 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book2.getItemMeta());
                        BaseComponent[] page2 = new ComponentBuilder(ChatColor.BLACK + "Alright, now you'll need to choose a " + ChatColor.BOLD + "name" + ChatColor.BLACK + " to use!\n\n" + ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " +  ChatColor.BLACK + "Enter a name\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Enter a name of your choice").create())).append(ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " + ChatColor.BLACK + "Random name").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui vipsettestplusmvp")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Get a random username").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page2});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book2.setItemMeta(meta1);
                        player.openBook(book2);
                        return true;
                    } else if(args[0].equalsIgnoreCase("mostvaluedplayerplus")) {
                        player.setDisplayName(ChatColor.AQUA + "[MVP" + ChatColor.RED + "+" + ChatColor.AQUA + "] " + player.getName() + ChatColor.WHITE + "");
                        ItemStack book2 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book2.getItemMeta());
                        BaseComponent[] page2 = new ComponentBuilder(ChatColor.BLACK + "Alright, now you'll need to choose a " + ChatColor.BOLD + "name" + ChatColor.BLACK + " to use!\n\n" + ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " +  ChatColor.BLACK + "Enter a name\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Enter a name of your choice").create())).append(ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " + ChatColor.BLACK + "Random name").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui vipsettestplusmvpplus")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Get a random username").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page2});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book2.setItemMeta(meta1);
                        player.openBook(book2);
                        return true;
                    } else if(args[0].equalsIgnoreCase("mostvaluedplayerplusplus")) {
                        player.setDisplayName(ChatColor.GOLD + "[MVP" + ChatColor.RED  + "++" + ChatColor.GOLD + "] " + player.getName() + ChatColor.WHITE + "");
                        ItemStack book2 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book2.getItemMeta());
                        BaseComponent[] page2 = new ComponentBuilder(ChatColor.BLACK + "Alright, now you'll need to choose a " + ChatColor.BOLD + "name" + ChatColor.BLACK + " to use!\n\n" + ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " +  ChatColor.BLACK + "Enter a name\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Enter a name of your choice").create())).append(ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " + ChatColor.BLACK + "Random name").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui vipsettestplusmvpplusplus")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Get a random username").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page2});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book2.setItemMeta(meta1);
                        player.openBook(book2);
                        return true;
                    } else if(args[0].equalsIgnoreCase("defaultrankcoolness")) {
                        player.setDisplayName(ChatColor.GRAY + player.getName());
                        ItemStack book2 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book2.getItemMeta());
                        BaseComponent[] page2 = new ComponentBuilder(ChatColor.BLACK + "Alright, now you'll need to choose a " + ChatColor.BOLD + "name" + ChatColor.BLACK + " to use!\n\n" + ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " +  ChatColor.BLACK + "Enter a name\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Enter a name of your choice").create())).append(ChatColor.BLACK + "" + ChatColor.BOLD + "▶ " + ChatColor.BLACK + "Random name").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui vipsettestplusmvpplusplusdefault")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY  + "Get a random username").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page2});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book2.setItemMeta(meta1);
                        player.openBook(book2);
                        return true;
                    } else if(args[0].equalsIgnoreCase("vipsettest")) {
                        String ran;
                        // Draws a new 14-character name each time this branch runs.
                        ran = randomName();
                        // Same prefix and colour as the VIP rank step, but the random name
                        // replaces the real one. If randomName returns Xy_4kP0qLm9aZt, the display
                        // name is a green "[VIP] Xy_4kP0qLm9aZt".
                        player.setDisplayName(ChatColor.GREEN + "[VIP] " + ran + ChatColor.WHITE + "");
                        // Unlike the rank step, this also sets the tab-list name, so both places
                        // show the same prefixed random name.
                        player.setPlayerListName(ChatColor.GREEN + "[VIP] " + ran + ChatColor.WHITE + "");
                        ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                        // Third book: the generated name in bold, then a USE NAME line and a TRY
                        // AGAIN line. The opening text gets no events, because the first event()
                        // call comes after the first append. TRY AGAIN runs myintellijcrashedugh,
                        // whose branch repeats this step for VIP. Each random-name keyword pairs
                        // with one retry keyword, numbered 2 to 6 for VIP+, MVP, MVP+, MVP++ and
                        // default.
                        BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page3});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book3.setItemMeta(meta1);
                        player.openBook(book3);
                        return true;
                    } else if(args[0].equalsIgnoreCase("vipsettestplus")) {
                        String ran;
                        ran = randomName();
                        player.setDisplayName(ChatColor.GREEN + "[VIP" + ChatColor.GOLD + "+" + ChatColor.GREEN + "] " + ran + ChatColor.WHITE + "");
                        player.setPlayerListName(ChatColor.GREEN + "[VIP" + ChatColor.GOLD + "+" + ChatColor.GREEN + "] " + ran + ChatColor.WHITE + "");
                        ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                        BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh2")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page3});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book3.setItemMeta(meta1);
                        player.openBook(book3);
                        return true;
                    } else if(args[0].equalsIgnoreCase("vipsettestplusmvp")) {
                        String ran;
                        ran = randomName();
                        player.setDisplayName(ChatColor.AQUA + "[MVP] " + ran + ChatColor.WHITE + "");
                        player.setPlayerListName(ChatColor.AQUA + "[MVP] " + ran + ChatColor.WHITE + "");
                        ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                        BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh3")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page3});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book3.setItemMeta(meta1);
                        player.openBook(book3);
                        return true;
                    } else if(args[0].equalsIgnoreCase("vipsettestplusmvpplus")) {
                        String ran;
                        ran = randomName();
                        player.setDisplayName(ChatColor.AQUA + "[MVP" + ChatColor.RED + "+" + ChatColor.AQUA + "] " + ran + ChatColor.WHITE + "");
                        player.setPlayerListName(ChatColor.AQUA + "[MVP" + ChatColor.RED + "+" + ChatColor.AQUA + "] " + ran + ChatColor.WHITE + "");
                        ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                        BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh4")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page3});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book3.setItemMeta(meta1);
                        player.openBook(book3);
                        return true;
                    } else if(args[0].equalsIgnoreCase("vipsettestplusmvpplusplus")) {
                        String ran;
                        ran = randomName();
                        player.setDisplayName(ChatColor.GOLD + "[MVP" + ChatColor.RED  + "++" + ChatColor.GOLD + "] " + ran + ChatColor.WHITE + "");
                        player.setPlayerListName(ChatColor.GOLD + "[MVP" + ChatColor.RED  + "++" + ChatColor.GOLD + "] " + ran + ChatColor.WHITE + "");
                        ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                        BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh5")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page3});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book3.setItemMeta(meta1);
                        player.openBook(book3);
                        return true;
                    } else if(args[0].equalsIgnoreCase("vipsettestplusmvpplusplusdefault")) {
                        String ran;
                        ran = randomName();
                        player.setDisplayName(ChatColor.GRAY + ran);
                        player.setPlayerListName(ChatColor.GRAY + ran);
                        ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                        BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                        BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh6")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                        assert meta1 != null;
                        meta1.spigot().addPage(new BaseComponent[][]{page3});
                        meta1.setTitle("Nick");
                        meta1.setAuthor("NickHelper");
                        book3.setItemMeta(meta1);
                        player.openBook(book3);
                        return true;
                    } else if(args[0].equalsIgnoreCase("myintellijcrashedugh")) {
                        String ran;
                        // Each retry overwrites the previous random name in both the display and
                        // list names.
                        ran = randomName();
                                player.setDisplayName(ChatColor.GREEN + "[VIP] " + ran + ChatColor.WHITE + "");
                                player.setPlayerListName(ChatColor.GREEN + "[VIP] " + ran + ChatColor.WHITE + "");
                                ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                                BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                                // The retry link targets this branch itself; that is the only
                                // difference from the vipsettest page.
                                BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                                assert meta1 != null;
                                meta1.spigot().addPage(new BaseComponent[][]{page3});
                                meta1.setTitle("Nick");
                                meta1.setAuthor("NickHelper");
                                book3.setItemMeta(meta1);
                                player.openBook(book3);
                                return true;
                    } else if(args[0].equalsIgnoreCase("myintellijcrashedugh2")) {
                            String ran;
                            ran = randomName();
                                player.setDisplayName(ChatColor.GREEN + "[VIP" + ChatColor.GOLD + "+" + ChatColor.GREEN + "] " + ran + ChatColor.WHITE + "");
                                player.setPlayerListName(ChatColor.GREEN + "[VIP" + ChatColor.GOLD + "+" + ChatColor.GREEN + "] " + ran + ChatColor.WHITE + "");
                                ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                                BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                                BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh2")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                                assert meta1 != null;
                                meta1.spigot().addPage(new BaseComponent[][]{page3});
                                meta1.setTitle("Nick");
                                meta1.setAuthor("NickHelper");
                                book3.setItemMeta(meta1);
                                player.openBook(book3);
                                return true;
                    } else if(args[0].equalsIgnoreCase("myintellijcrashedugh3")) {
                            String ran;
                            ran = randomName();
                                player.setDisplayName(ChatColor.AQUA + "[MVP] " + ran + ChatColor.WHITE + "");
                                player.setPlayerListName(ChatColor.AQUA + "[MVP] " + ran + ChatColor.WHITE + "");
                                ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                                BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                                BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh3")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                                assert meta1 != null;
                                meta1.spigot().addPage(new BaseComponent[][]{page3});
                                meta1.setTitle("Nick");
                                meta1.setAuthor("NickHelper");
                                book3.setItemMeta(meta1);
                                player.openBook(book3);
                                return true;
                    } else if(args[0].equalsIgnoreCase("myintellijcrashedugh4")) {
                            String ran;
                            ran = randomName();
                                player.setDisplayName(ChatColor.AQUA + "[MVP" + ChatColor.RED + "+" + ChatColor.AQUA + "] " + ran + ChatColor.WHITE + "");
                                player.setPlayerListName(ChatColor.AQUA + "[MVP" + ChatColor.RED + "+" + ChatColor.AQUA + "] " + ran + ChatColor.WHITE + "");
                                ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                                BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                                BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh4")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                                assert meta1 != null;
                                meta1.spigot().addPage(new BaseComponent[][]{page3});
                                meta1.setTitle("Nick");
                                meta1.setAuthor("NickHelper");
                                book3.setItemMeta(meta1);
                                player.openBook(book3);
                                return true;
                    } else if(args[0].equalsIgnoreCase("myintellijcrashedugh5")) {
                            String ran;
                            ran = randomName();
                                player.setDisplayName(ChatColor.GOLD + "[MVP" + ChatColor.RED  + "++" + ChatColor.GOLD + "] " + ran + ChatColor.WHITE + "");
                                player.setPlayerListName(ChatColor.GOLD + "[MVP" + ChatColor.RED  + "++" + ChatColor.GOLD + "] " + ran + ChatColor.WHITE + "");
                                ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                                BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                                BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh5")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                                assert meta1 != null;
                                meta1.spigot().addPage(new BaseComponent[][]{page3});
                                meta1.setTitle("Nick");
                                meta1.setAuthor("NickHelper");
                                book3.setItemMeta(meta1);
                                player.openBook(book3);
                                return true;
                    } else if(args[0].equalsIgnoreCase("myintellijcrashedugh6")) {
                            String ran;
                            ran = randomName();
                                // Gray only, with no prefix and no trailing reset, matching the
                                // default branch at the rank and random-name steps.
                                player.setDisplayName(ChatColor.GRAY + ran);
                                player.setPlayerListName(ChatColor.GRAY + ran);
                                ItemStack book3 = new ItemStack(Material.WRITTEN_BOOK);
                                BookMeta meta1 = ((BookMeta) book3.getItemMeta());
                                BaseComponent[] page3 = new ComponentBuilder(ChatColor.BLACK + "We've generated a random username for you:\n" + ChatColor.BOLD + ran + "\n").append(ChatColor.GREEN + "" + ChatColor.UNDERLINE + "   USE NAME\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GREEN + "Use name").create())).append(ChatColor.RED + "" + ChatColor.UNDERLINE + "   TRY AGAIN\n").event(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bookgui myintellijcrashedugh6")).event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.RED + "Try again").create())).create();
                                assert meta1 != null;
                                meta1.spigot().addPage(new BaseComponent[][]{page3});
                                meta1.setTitle("Nick");
                                meta1.setAuthor("NickHelper");
                                book3.setItemMeta(meta1);
                                player.openBook(book3);
                                return true;
                    }
                }
            }
        }
        // Reached for every command that did not return above, including bookgui with an unmatched
        // keyword, but it acts only when the command name is unnick and the sender is a player.
        if(command.getName().equalsIgnoreCase("unnick") && sender instanceof Player) {
            Player player = (Player) sender;
            // Operators pass without unnick.me; others need it. Without either, nothing changes
            // and no message is sent.
            if(player.isOp() || player.hasPermission("unnick.me")) {
                // Both names go back to getName(), the account name. This clears any rank prefix
                // and random name the wizard set, whichever step the player stopped at.
                player.setDisplayName(player.getName());
                player.setPlayerListName(player.getName());
                // The only chat reply any path in this method sends.
                player.sendMessage(ChatColor.GOLD + "You have been unnicked");

                return true;
            }
        }
        // Returning true tells Bukkit the command was handled, so no usage text is printed even
        // when the sender was not a player, lacked permission or gave an unknown keyword.
        return true;
    }


    /**
     * generates a random username
     */
    public static String randomName() {
        // Alphabet of 63 characters: 26 upper case, 26 lower case, the underscore and 10 digits.
        // nextInt(63) gives an index from 0 to 62: 0 picks 'A', 52 picks '_' and 62 picks '0'.
        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_1234567890";
        String randomString = "";
        // Fixed length, so every name returned has exactly 14 characters.
        int length = 14;
        // A new Random on each call, so names differ between calls without any state held by the
        // class.
        Random random = new Random();
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each position is drawn independently, so characters may repeat, giving 63 to the
            // power 14 possible names.
            chars[i] = characters.charAt(random.nextInt(characters.length()));
        }
        // Joins the array into the result one char at a time; the outcome equals new
        // String(chars).
        for (int i = 0; i < chars.length; i++) {
          randomString += chars[i];
        }
        // The result is never null or empty, since the loop always fills all 14 positions.
        return randomString;
    }
}
