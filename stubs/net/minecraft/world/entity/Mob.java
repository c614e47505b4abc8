/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private boolean noAi;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        // Minecraft also adds attack knockback.
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() {}
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    /**
     * Always misses here; Minecraft's mob deals its attack damage and knockback and returns
     * whether it hit.
     */
    public boolean m_7327_(Entity target) { return false; }

    /** Runs the target goals, then the other goals, on the server unless the AI is off. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && !noAi) {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
        }
    }
}
