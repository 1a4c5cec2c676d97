package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for Bukkit's Entity. */
public interface Entity {
    EntityType getType();

    Location getLocation();
}
