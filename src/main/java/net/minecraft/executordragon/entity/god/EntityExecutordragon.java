/*
 * The Executor dragon: a Titan, drawn by ModelExecutordragon.
 */
package net.minecraft.executordragon.entity.god;

import net.minecraft.executordragon.entity.EntityTitan;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityExecutordragon extends EntityTitan {
    /**
     * No behaviour is added here, so everything the dragon does is inherited from EntityTitan. The
     * type is the one EntityInit registers.
     */
    public EntityExecutordragon(EntityType<? extends EntityExecutordragon> entityType, Level level) {
        super(entityType, level);
    }
}
