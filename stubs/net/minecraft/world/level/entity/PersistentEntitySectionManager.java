/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.world.level.entity;

import java.util.List;

public class PersistentEntitySectionManager<T> {
    private final List<T> entities;

    public PersistentEntitySectionManager(List<T> entities) { this.entities = entities; }

    public boolean addEntityWithoutEvent(T entity, boolean worldGenSpawned) {
        // Duplicates found by equals, not by UUID as in Minecraft.
        return !entities.contains(entity) && entities.add(entity);
    }
}
