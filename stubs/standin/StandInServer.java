// Stand-in for a Bukkit/Spigot server, which is not rebuilt here: it does the host's part for this
// plug-in and no more. It reads plugin.yml, creates and enables the main class it names, joins one
// player and hands that player's chat commands to the plug-in, printing each book it is shown.
// Usage: StandInServer <name> [permission | op]...; chat lines come from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    public final JavaPlugin plugin;
    public final OnlinePlayer player;
    private final Map<String, Command> commands = new HashMap<>();

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args[0], Arrays.copyOfRange(args, 1, args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.chat(line);
        }
        server.plugin.onDisable();
    }

    public StandInServer(String name, String... permissions) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) command, new Command((String) command) { });
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        player = new OnlinePlayer(name, Set.copyOf(Arrays.asList(permissions)));
    }

    /** Takes one chat line of the player's: a declared command goes to the plug-in, as on a server. */
    public void chat(String line) {
        String[] words = line.split(" ");
        // A line without a leading slash is treated as an unknown command, unlike a server, which
        // would send it as chat.
        String label = line.startsWith("/") ? words[0].substring(1).toLowerCase() : "";
        Command command = commands.get(label);
        if (command == null) {
            System.out.println("Unknown command");
            return;
        }
        // The plug-in is called without testing the command's declared permission, and its return
        // value is dropped, unlike Bukkit, which tests the permission first and sends the usage
        // text when onCommand returns false.
        plugin.onCommand(player, command, label, Arrays.copyOfRange(words, 1, words.length));
        System.out.println("[names] display name: " + ChatColor.stripColor(player.displayName) + " | tab list name: " + ChatColor.stripColor(player.playerListName));
    }

    public static final class OnlinePlayer implements Player {

        private final String name;
        private final Set<String> permissions;
        public String displayName;
        public String playerListName;
        public final List<String> messages = new ArrayList<>();
        public Book book;

        OnlinePlayer(String name, Set<String> permissions) {
            this.name = name;
            this.permissions = permissions;
            this.displayName = name;
            this.playerListName = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isOp() {
            return permissions.contains("op");
        }

        @Override
        public boolean hasPermission(String permission) {
            // Only listed names count, so op grants nothing else here, unlike Bukkit, where
            // operators get every permission whose default is op, undeclared ones included.
            return permissions.contains(permission);
        }

        @Override
        public void sendMessage(String message) {
            messages.add(message);
            System.out.println("[message] " + ChatColor.stripColor(message));
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public String getPlayerListName() {
            return playerListName;
        }

        @Override
        public void setPlayerListName(String name) {
            playerListName = name;
        }

        /** Shows the book: its text, and for each clickable part the command that a click runs. */
        @Override
        public void openBook(ItemStack item) {
            book = (Book) item.getItemMeta();
            System.out.println("[book] title \"" + ChatColor.stripColor(book.title) + "\" by " + book.author);
            for (int i = 0; i < book.pages.size(); i++) {
                System.out.println("[page " + (i + 1) + "]");
                for (BaseComponent part : book.pages.get(i)) {
                    System.out.println(ChatColor.stripColor(part.toPlainText()).stripTrailing());
                    if (part.getClickEvent() != null) {
                        Text hover = (Text) part.getHoverEvent().getContents().get(0);
                        System.out.println("    click runs \"" + part.getClickEvent().getValue() + "\", hover \"" + ChatColor.stripColor(BaseComponent.toPlainText((BaseComponent[]) hover.getValue())) + "\"");
                    }
                }
            }
        }
    }

    /** A written book's meta: title, author and pages with their components and events. */
    public static final class Book implements BookMeta {

        public String title;
        public String author;
        public final List<BaseComponent[]> pages = new ArrayList<>();

        public Book() {
        }

        public Book(Book other) {
            title = other.title;
            author = other.author;
            pages.addAll(other.pages);
        }

        @Override
        public boolean setTitle(String title) {
            this.title = title;
            return true;
        }

        @Override
        public void setAuthor(String author) {
            this.author = author;
        }

        @Override
        public Spigot spigot() {
            return new Spigot() {
                @Override
                public void addPage(BaseComponent[]... added) {
                    pages.addAll(Arrays.asList(added));
                }
            };
        }
    }
}
