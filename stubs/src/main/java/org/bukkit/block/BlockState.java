// Stand-in for Bukkit's BlockState.
package org.bukkit.block;

import org.bukkit.Material;

public record BlockState(Material type) {
    public Material getType() {
        return type;
    }
}
