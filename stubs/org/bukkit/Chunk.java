package org.bukkit;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's Chunk. */
public record Chunk(World world, int x, int z) {
    public Entity[] getEntities() {
        return world.entities.stream().filter(entity -> equals(entity.getLocation().getChunk())).toArray(Entity[]::new);
    }
}
