package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** Stand-in for Bukkit's EntityBreedEvent. */
public record EntityBreedEvent(Entity entity) {
    /**
     * Holds only the bred entity, whereas Bukkit's event also exposes both parents.
     */
    public Entity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }
}
