// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, STONE, COBBLESTONE, OBSIDIAN;

    /**
     * Only four materials; any other name gives null.
     */
    public static Material getMaterial(String name) {
        for (Material material : values())
            if (material.name().equals(name))
                return material;
        return null;
    }
}
