package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for Bukkit's Ageable. */
public class Ageable implements Entity {
    private final EntityType type;
    private final Location location;
    private boolean baby;

    public Ageable(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Only sets a flag; Bukkit makes the age negative.
     */
    public void setBaby() {
        baby = true;
    }

    public String toString() {
        return type + (baby ? " baby" : "") + " at " + location;
    }
}
