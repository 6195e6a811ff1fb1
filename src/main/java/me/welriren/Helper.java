/*
 * Holds the plugin's message texts, written with '&' color codes, and two senders for them. Each
 * sender puts the shared prefix before the message, turns the '&' codes into chat colors, and then
 * writes the result either to the server log at INFO level or to a single player. Every field and
 * method is static, so other classes use them without creating an instance.
 */
package me.welriren;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * ZeroObsidian
 *
 * @category me.welriren
 * @see ZeroObsidian
 */

public class Helper {

    /**
     * The prefix ends with &r and a space, so each message starts uncolored unless it sets its own
     * color.
     */
    static public String prefix = "&5[&dZeroObsidian&5]&r ";
    static public String enableMessage = "&dSuccessfully enabled ZeroObsidian!";
    static public String disableMessage = "&dDisabling ZeroObsidian... Bye!";
    /**
     * The defaults named in these four texts match the defaults used when ObsidianHandler reads
     * each key.
     */
    static public String noConfigKeyEnable_Plugin = "&4Config key or value for 'enable_plugin' is missing! Please regenerate the config. In the meantime, I will use the default value of 'true'." ;
    static public String noConfigKeyReplace_Block = "&4Config key or value for 'replace_block' is missing! Please regenerate the config. In the meantime, I will use the default value of 'true'.";
    static public String noConfigKeyReplacement = "&4Config key or value for 'replacement' is missing! Please regenerate the config. In the meantime, I will use the default value of 'COBBLESTONE'.";
    static public String noConfigKeyDebug = "&4Config key or value for 'debug' is missing! Please regenerate the config. In the meantime, I will use the default value of 'false'.";
    static public String configReloaded = "&dConfig reloaded!";
    static public String invalidUsageConsole = "&4Invalid usage! /zo reload";
    static public String invalidUsagePlayer = "&4Invalid usage! /zo reload";
    static public String noPermission = "&4You do not have the permission zeroobsidian.reload";

    static public String colorFixer(String text) {
        // Each '&' followed by a valid color code becomes the section sign, so "&dConfig
        // reloaded!" becomes "§dConfig reloaded!".
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    static public void consoleMessage(String message) {
        // The prefix is joined to the message before translating, so the prefix's own codes are
        // converted as well.
        Bukkit.getServer().getLogger().log(Level.INFO, colorFixer(prefix + message));
    }

    static public String playerMessage(Player player, String message) {
        player.sendMessage(colorFixer( prefix + message));
        // The return value is the raw message, without the prefix and with its '&' codes
        // untranslated.
        return message;
    }

}
