package org.bukkit;

import org.bukkit.block.Block;

/** Stand-in for Bukkit's Location. */
public record Location(World world, double x, double y, double z) {
    public World getWorld() {
        return world;
    }

    public Location clone() {
        return this;
    }

    /**
     * Returns a new Location, whereas Bukkit's add changes and returns this one.
     */
    public Location add(double x, double y, double z) {
        return new Location(world, this.x + x, this.y + y, this.z + z);
    }

    public Block getBlock() {
        return new Block(world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Chunk getChunk() {
        return new Chunk(world, getBlock().x() >> 4, getBlock().z() >> 4);
    }

    public String toString() {
        return String.format("%.2f %.2f %.2f", x, y, z);
    }
}
