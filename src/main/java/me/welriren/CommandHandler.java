/*
 * Handles the plugin's command: when the console sends exactly one argument, "reload", the
 * plugin's configuration is reloaded and reported. A player gets the same reload only with the
 * zeroobsidian.reload permission. Every reply goes through Helper, which adds the prefix and the
 * colors. The method always returns true, so Bukkit never prints the command's usage text.
 */
package me.welriren;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * ZeroObsidian
 *
 * @category me.welriren
 * @see ZeroObsidian
 */

public class CommandHandler implements CommandExecutor {
    ZeroObsidian plugin;

    CommandHandler(ZeroObsidian plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        //console sender
        if(sender instanceof ConsoleCommandSender) {
            // A console call with no arguments or with several gets the usage text, while a single
            // argument other than reload gets no reply.
            if(args.length != 1)
                Helper.consoleMessage(Helper.invalidUsageConsole);
            else {
                if (args[0].equalsIgnoreCase("reload")) {
                    plugin.configReload();
                    Helper.consoleMessage(Helper.configReloaded);
                }
            }
        //player sender
        } else {

        // Every sender that is not the console is handled as a player from here on.
        Player player = (Player) sender;
            if(args.length == 0)
                Helper.playerMessage(player, Helper.invalidUsagePlayer);
            // A player who sends several arguments, or one argument other than reload, gets no
            // reply.
            if(args.length == 1) {
                if (args[0].equalsIgnoreCase("reload")) {
                    if (player.hasPermission("zeroobsidian.reload")) {
                        plugin.configReload();
                        Helper.playerMessage(player, Helper.configReloaded);
                    }
                    // The same permission is checked again, so exactly one of the two replies is
                    // sent.
                    if(!player.hasPermission("zeroobsidian.reload"))
                        Helper.playerMessage(player, Helper.noPermission);
                }
            }
        }
        return true;
    }
}
