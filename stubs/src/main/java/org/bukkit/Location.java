// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(int x, int y, int z) {
    public Block getBlock() {
        return Bukkit.server.blocks.computeIfAbsent(this, Block::new);
    }
}
