/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> type;
    private final Predicate<LivingEntity> selector;
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this(mob, type, 10, mustSee, false, null); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach,
            Predicate<LivingEntity> selector) {
        // Interval and sight are ignored here; Minecraft searches about once per interval and can
        // require sight.
        this.mob = mob;
        this.type = type;
        this.selector = selector;
    }

    /** Looks for the nearest living entity of the type within the follow range that the selector accepts. */
    @Override
    public boolean m_8036_() {
        found = null;
        double range = mob.m_21133_(Attributes.f_22277_);
        // Grown vertically by the range too, not by 4 as in Minecraft.
        for (T candidate : mob.m_9236_().m_6443_(type, mob.m_20191_().m_82400_(range),
                e -> e != mob && e.m_6084_() && (selector == null || selector.test(e)))) {
            if (found == null || mob.m_20280_(candidate) < mob.m_20280_(found)) found = candidate;
        }
        return found != null;
    }

    @Override
    public void m_8037_() { mob.m_6710_(found); }
}
