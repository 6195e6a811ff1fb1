// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public record Player(String name, boolean operator) implements CommandSender {
    /**
     * Ignores the permission name; only the operator flag decides.
     */
    public boolean hasPermission(String permission) {
        return operator;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().getLogger().info("[to " + name + "] " + message);
    }
}
