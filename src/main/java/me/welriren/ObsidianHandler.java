package me.welriren;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFormEvent;

/**
 * ZeroObsidian
 *
 * @category me.welriren
 * @see ZeroObsidian
 */

public class ObsidianHandler implements Listener {

    ZeroObsidian plugin;

    ObsidianHandler(ZeroObsidian plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST runs after lower priorities, so this cancellation overrides their decisions.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onForm(BlockFormEvent event) {
        // The new state holds the type the block would become; the block itself still has its old
        // type.
        Material checkedMaterial = event.getNewState().getType();

        //check if we got replacement set by admin, no air allowed
        String replacement = plugin.getMainConfig().getString("replacement", "COBBLESTONE");
        // An unknown name returns null and falls back to COBBLESTONE below.
        Material replacementMaterial = Material.getMaterial(replacement);
        //failsafe against unknown materials and air
        if (replacementMaterial == null || replacementMaterial == Material.AIR)
            replacementMaterial = Material.COBBLESTONE;

        //config says not to run
        if(!plugin.getMainConfig().getBoolean("enable_plugin", true))
            return;
        //something was formed and it wasn't obsidian
        if (checkedMaterial != Material.OBSIDIAN) {
            return;
        }

        //if I made it this far, then sweet! We got obsidian, cancel the event!
        event.setCancelled(true);

        //yay debugs!
        if(plugin.getMainConfig().getBoolean("debug")) {
            Bukkit.getServer().getLogger().log(Level.INFO, ChatColor.translateAlternateColorCodes('&', Helper.prefix + event.getBlock().getLocation() + "&5 ' was cancelled"));
        }

        //if admin decides block should be replaced, do that here!
        if (plugin.getMainConfig().getBoolean("replace_block", true)) {
            Location targetBlockLocation = event.getBlock().getLocation();
            // The form was cancelled, so the block keeps its old type unless it is set here.
            targetBlockLocation.getBlock().setType(replacementMaterial);
            if(plugin.getMainConfig().getBoolean("debug")) {
                // Logs the configured name, which differs from the placed material when the
                // fallback was used.
                Bukkit.getServer().getLogger().log(Level.INFO, ChatColor.translateAlternateColorCodes('&', Helper.prefix + "&dA block at '" + targetBlockLocation + "&5 ' was replaced with " + replacement));
            }
        }
    }
}
