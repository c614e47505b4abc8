/*
 * The three steps of a Titan's kill, called in this order: health to zero, dead and removed as
 * killed, then the entity's death handling.
 */
package net.minecraft.executordragon.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public final class AttackUtil {
    private AttackUtil() {}

    public static void setHealth(LivingEntity entity) {
        entity.m_21153_(0.0F);
    }

    public static void setDead(LivingEntity entity) {
        entity.f_20890_ = true;
        entity.m_142687_(Entity.RemovalReason.KILLED);
    }

    public static void onDeath(LivingEntity entity) {
        entity.m_6667_(entity.m_269291_().m_269264_());
    }
}
