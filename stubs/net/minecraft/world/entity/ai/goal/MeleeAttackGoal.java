/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) { this.mob = mob; }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    /** Hits the target once it is within reach. */
    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        double reach = mob.m_20205_() * 2.0F * mob.m_20205_() * 2.0F + target.m_20205_();
        // Strikes every tick in reach; Minecraft's goal waits a cooldown and walks to the target.
        if (mob.m_20280_(target) <= reach) mob.m_7327_(target);
    }
}
