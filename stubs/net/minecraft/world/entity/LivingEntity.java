/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public static final EntityDataAccessor<Float> f_20961_ = new EntityDataAccessor<>();
    public boolean f_20890_;
    public float f_20884_, f_20883_;
    private final AttributeSupplier attributes;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_(type);
        this.m_21153_(this.m_21233_());
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_);
    }

    @Override
    protected void m_8097_() { this.f_19804_.m_135381_(f_20961_, 1.0F); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.f_20884_ = this.f_20883_;
    }

    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return this.f_19804_.m_135370_(f_20961_); }
    public void m_21153_(float health) { this.f_19804_.m_135381_(f_20961_, Math.max(0.0F, Math.min(health, m_21233_()))); }
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }

    /** Marks the entity dead unless it already is or has been removed. */
    public void m_6667_(DamageSource source) {
        // Only the flag is set; Minecraft's death also drops loot and credits the killer.
        if (!m_213877_() && !f_20890_) f_20890_ = true;
    }

    /** Pushes the entity away from (x, z) by strength; knockback resistance is not modelled here. */
    public void m_147240_(double strength, double x, double z) {
        if (strength <= 0.0D) return;
        double length = Math.sqrt(x * x + z * z);
        // Minecraft halves the old horizontal motion and subtracts the push, and lifts a grounded
        // entity; here the push replaces it.
        m_20256_(new Vec3(-x / length * strength, m_20184_().f_82480_, -z / length * strength));
    }
}
