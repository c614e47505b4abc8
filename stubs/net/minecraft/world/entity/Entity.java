/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_;
    public double f_19854_, f_19855_, f_19856_;
    public boolean f_19864_;
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private Component customName;
    private RemovalReason removalReason;
    private boolean addedToWorld;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    /**
     * Does nothing here, unlike Minecraft, whose Entity tick runs the base tick for fire, air
     * supply and portals.
     */
    public void m_8119_() {}
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}
    public void m_274367_(float step) {}
    public void onAddedToWorld() { this.addedToWorld = true; }
    public final boolean isAddedToWorld() { return addedToWorld; }

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6027_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    public AABB m_20191_() {
        double half = m_20205_() / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half);
    }
    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 movement) { this.deltaMovement = movement; }

    public boolean m_8077_() { return customName != null; }
    public Component m_7770_() { return customName; }
    public void m_6593_(Component name) { this.customName = name; }

    public boolean m_213877_() { return removalReason != null; }
    public void m_142687_(RemovalReason reason) { m_142467_(reason); }
    public void m_142467_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
    }
    /**
     * Only removal makes an entity invulnerable here; Minecraft also honours the invulnerable flag
     * and fire immunity.
     */
    public boolean m_6673_(DamageSource source) { return m_213877_(); }
    /**
     * A new object per call here, where Minecraft returns the level's shared damage sources.
     */
    public DamageSources m_269291_() { return new DamageSources(); }
}
