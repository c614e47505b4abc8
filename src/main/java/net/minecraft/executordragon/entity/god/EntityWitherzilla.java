/*
 * Witherzilla: not a Titan, but spared by a Titan's melee attack.
 */
package net.minecraft.executordragon.entity.god;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class EntityWitherzilla extends PathfinderMob {
    public EntityWitherzilla(EntityType<? extends EntityWitherzilla> entityType, Level level) {
        super(entityType, level);
    }
}
