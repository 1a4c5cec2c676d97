package org.bukkit.block;

import org.bukkit.World;

/** Stand-in for Bukkit's Block. */
public record Block(World world, int x, int y, int z) {
    /**
     * Solid only if listed in world.solidBlocks.
     */
    public boolean isSolid() {
        return world.solidBlocks.contains(this);
    }
}
