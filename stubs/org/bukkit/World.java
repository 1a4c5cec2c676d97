package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** Stand-in for Bukkit's World. */
public final class World {
    public final List<Entity> entities = new ArrayList<>();
    public final List<Block> solidBlocks = new ArrayList<>();
    public final List<String> log = new ArrayList<>();

    /**
     * Always creates an Ageable, whatever the type.
     */
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = new Ageable(type, location);
        entities.add(entity);
        return entity;
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        log.add(sound + " at " + location + " volume " + volume + " pitch " + pitch);
    }

    /**
     * Ignores offsets, extra and data; only logs.
     */
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ, double extra, Object... data) {
        log.add(particle + " x" + count + " at " + location);
    }
}
