/*
 * Drives the plug-in end to end through StandInServer. Each test builds its own server with one
 * player named Steve who holds the given permission names, sends chat lines, and then checks the
 * player's two names, messages and last opened book. The parameterized test follows the clicks a
 * player would make: rank page, then random name, then try again, reading each next token from the
 * book. The name generator is also tested directly through PluginNew.randomName.
 */
package me.cap.pluginnew;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.StandInServer;

/** Runs the plug-in as the stand-in server loads it from plugin.yml, with one player typing commands. */
class PluginNewTest {

    /** The commands that the clickable parts of the last book's page run, in order. */
    private static List<String> clicks(StandInServer server) {
        // Reads only the first page and skips components without a click event, so get(1) in the
        // tests is the second clickable part, whatever text lies between.
        return Arrays.stream(server.player.book.pages.get(0)).map(BaseComponent::getClickEvent).filter(Objects::nonNull).map(ClickEvent::getValue).collect(Collectors.toList());
    }

    /**
     * Every test's player is Steve, so unchanged means both the display name and the tab list name
     * still equal that name.
     */
    private static void assertNamesUnchanged(StandInServer server) {
        assertEquals("Steve", server.player.displayName);
        assertEquals("Steve", server.player.playerListName);
    }

    @Test
    void bookguiOpensTheRankBook() throws Exception {
        StandInServer server = new StandInServer("Steve", "nick.gui");
        server.chat("/bookgui");
        assertEquals(List.of("/bookgui defaultrankcoolness", "/bookgui vip", "/bookgui vipplus", "/bookgui mostvaluedplayer", "/bookgui mostvaluedplayerplus", "/bookgui mostvaluedplayerplusplus"), clicks(server));
    }

    /**
     * Columns are the rank argument, the token that the rank page's second click runs, the token
     * of the try-again click after a draw, and the display name's prefix. The empty quotes give
     * the default rank an empty prefix.
     */
    @ParameterizedTest
    @CsvSource({
        "defaultrankcoolness, vipsettestplusmvpplusplusdefault, myintellijcrashedugh6, ''",
        "vip, vipsettest, myintellijcrashedugh, '[VIP] '",
        "vipplus, vipsettestplus, myintellijcrashedugh2, '[VIP+] '",
        "mostvaluedplayer, vipsettestplusmvp, myintellijcrashedugh3, '[MVP] '",
        "mostvaluedplayerplus, vipsettestplusmvpplus, myintellijcrashedugh4, '[MVP+] '",
        "mostvaluedplayerplusplus, vipsettestplusmvpplusplus, myintellijcrashedugh5, '[MVP++] '",
    })
    void rankThenRandomNameThenTryAgain(String rank, String random, String tryAgain, String prefix) throws Exception {
        StandInServer server = new StandInServer("Steve", "nick.gui");
        server.chat("/bookgui " + rank);
        // Colour codes are stripped first because the plug-in colours the name; for vip the
        // stripped name must read [VIP] Steve.
        assertEquals(prefix + "Steve", ChatColor.stripColor(server.player.displayName));
        assertEquals("/bookgui " + random, clicks(server).get(1));
        server.chat("/bookgui " + random);
        String first = drawnName(server, prefix, tryAgain);
        server.chat("/bookgui " + tryAgain);
        // A repeat of the same drawn name would fail here, but with 63 symbols in 14 places that
        // chance is one in 63 to the 14th power.
        assertNotEquals(first, drawnName(server, prefix, tryAgain));
    }

    /** Checks both names and the page after a draw under the prefix, and returns the drawn name. */
    private static String drawnName(StandInServer server, String prefix, String tryAgain) {
        // Pattern.quote keeps the brackets and plus signs of a prefix such as [VIP+] literal.
        // Because matches() needs the whole string, exactly 14 letters, digits or underscores must
        // then end the name.
        Matcher display = Pattern.compile(Pattern.quote(prefix) + "(\\w{14})").matcher(ChatColor.stripColor(server.player.displayName));
        assertTrue(display.matches(), server.player.displayName);
        assertEquals(server.player.displayName, server.player.playerListName);
        // The page's first component must show the drawn name straight after the bold code.
        assertTrue(server.player.book.pages.get(0)[0].toPlainText().contains(ChatColor.BOLD + display.group(1)));
        assertEquals("/bookgui " + tryAgain, clicks(server).get(1));
        return display.group(1);
    }

    @Test
    void unnickSetsBothNamesBack() throws Exception {
        StandInServer server = new StandInServer("Steve", "nick.gui", "unnick.me");
        server.chat("/bookgui vipsettest");
        server.chat("/unnick");
        assertNamesUnchanged(server);
        assertEquals(List.of(ChatColor.GOLD + "You have been unnicked"), server.player.messages);
    }

    @Test
    void bookguiNeedsNickGuiOrOperator() throws Exception {
        StandInServer server = new StandInServer("Steve", "unnick.me");
        server.chat("/bookgui");
        server.chat("/bookgui vipsettest");
        assertNull(server.player.book);
        assertNamesUnchanged(server);
        StandInServer operator = new StandInServer("Steve", "op");
        operator.chat("/bookgui");
        assertNotNull(operator.player.book);
    }

    @Test
    void unnickNeedsUnnickMeOrOperator() throws Exception {
        StandInServer server = new StandInServer("Steve", "nick.gui");
        server.chat("/bookgui vip");
        server.chat("/unnick");
        // The green prefix and trailing white code are still there, so /unnick without its
        // permission left the name alone and sent no message.
        assertEquals(ChatColor.GREEN + "[VIP] Steve" + ChatColor.WHITE, server.player.displayName);
        assertTrue(server.player.messages.isEmpty());
        StandInServer operator = new StandInServer("Steve", "op");
        operator.chat("/bookgui vipsettest");
        operator.chat("/unnick");
        assertNamesUnchanged(operator);
    }

    @Test
    void unknownTokenOpensNoBookAndChangesNoName() throws Exception {
        StandInServer server = new StandInServer("Steve", "nick.gui");
        server.chat("/bookgui nosuchrank");
        assertNull(server.player.book);
        assertNamesUnchanged(server);
    }

    @Test
    void consoleRunsBothCommandsWithoutACast() throws Exception {
        StandInServer server = new StandInServer("Steve", "op");
        // This sender is not a Player, so any cast to Player on this path would throw
        // ClassCastException; both commands must still return true.
        CommandSender console = new CommandSender() {
            public String getName() { return "CONSOLE"; }
            public void sendMessage(String message) { }
            public boolean isOp() { return true; }
            public boolean hasPermission(String name) { return true; }
        };
        for (String label : List.of("bookgui", "unnick")) {
            assertTrue(server.plugin.onCommand(console, new Command(label) { }, label, new String[0]));
        }
    }

    @Test
    void randomNameDrawsFourteenOfTheSixtyThreeSymbols() {
        Set<Integer> seen = new TreeSet<>();
        // 300 draws give 4200 characters, so a given symbol is missed with a chance of about
        // (62/63)^4200, near e to the minus 67.
        for (int i = 0; i < 300; i++) {
            String name = PluginNew.randomName();
            assertEquals(14, name.length());
            name.chars().forEach(seen::add);
        }
        // Set equality checks both ways: all 63 symbols appeared (26 upper, 26 lower, the
        // underscore and 10 digits) and nothing else did.
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_1234567890".chars().boxed().collect(Collectors.toCollection(TreeSet::new)), seen);
    }
}
