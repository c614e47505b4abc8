/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    /** Each living entity type's attributes, the game's and the mods'. */
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS =
            new HashMap<>(Map.of(EntityType.f_20532_, LivingEntity.m_21183_().m_22265_()));

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        return Objects.requireNonNull(SUPPLIERS.get(type), () -> "No attributes registered for " + type);
    }
}
