// Stand-in for the Minecraft server: loads a plugin jar, driven from the console.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<Location, Block> blocks = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Logger logger = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    public Server(ClassLoader loader, File pluginsFolder) throws Exception {
        // Each new Server replaces the static instance, unlike Bukkit, which refuses to set its
        // server a second time.
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, entry) -> {
            Command command = new Command();
            commands.put(name, command);
            for (String alias : entry.get("aliases"))
                commands.put(alias, command);
        });
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public ConsoleCommandSender getConsoleSender() {
        return new ConsoleCommandSender() {};
    }

    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // The executor's boolean result is ignored here; Bukkit sends the command's usage text
        // from plugin.yml when it is false.
        commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void form(Location location, Material type) throws Exception {
        Block block = location.getBlock();
        BlockFormEvent event = new BlockFormEvent(block, new BlockState(type));
        pluginManager.callEvent(event);
        if (!event.isCancelled())
            block.setType(type);
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Server server = new Server(loader, new File("plugins"));
        Scanner input = new Scanner(System.in);
        String line;
        while (input.hasNextLine() && !(line = input.nextLine()).equals("stop")) {
            String[] words = line.split(" ");
            if (words[0].equals("form")) {
                Location location = new Location(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                server.form(location, Material.getMaterial(words[4]));
                server.logger.info(location.getBlock().getType().name());
            } else if (words[0].equals("player") || words[0].equals("op"))
                server.dispatchCommand(new Player(words[1], words[0].equals("op")), line.split(" ", 3)[2]);
            else
                server.dispatchCommand(server.getConsoleSender(), line);
        }
        server.stop();
    }
}
