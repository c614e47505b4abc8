/*
 * Defines a hostile mob with a boss bar whose m_6469_ always returns false and whose m_6667_ does
 * nothing, while it kills surrounding non-player living entities. On the server, every tenth
 * f_19797_ value runs clearFieldEffect and broadcastBossBarSync; on the client, every even value
 * spawns particles around it. Boss bar state reaches clients as S2CBossBarSyncPacket, sent to one
 * player in m_6457_ and periodically to every player whose squared distance is under 16384, and is
 * dropped with S2CBossBarRemovePacket in m_6452_. The IBossbar getters below supply every packet
 * field.
 */
package net.minecraft.executordragon.entity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.executordragon.bossbar.IBossbar;
import net.minecraft.executordragon.entity.god.EntityWitherzilla;
import net.minecraft.executordragon.init.EntityInit;
import net.minecraft.executordragon.network.NetworkHandler;
import net.minecraft.executordragon.network.S2CBossBarRemovePacket;
import net.minecraft.executordragon.network.S2CBossBarSyncPacket;
import net.minecraft.executordragon.util.AttackUtil;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityTitan extends PathfinderMob implements Enemy, IBossbar {
    protected int deathTicks = 0;
    protected int stunTicks = 0;
    protected boolean isStunned = false;
    /**
     * Evaluates to 48.0 and is only read through getTitanSizeMultiplier.
     */
    protected float titanSizeMultiplier = 1.0F * 48;
    protected int threashHold = 850;
    private int backTrackTimer = 0;

    /**
     * Static, so the 5000 ms gate in m_142467_ is shared by every EntityTitan instance rather than
     * kept per entity.
     */
    private static volatile long lastSetRemovedLogMs = 0;

    @Override
    public void m_142467_(Entity.RemovalReason pReason) {
        long now = System.currentTimeMillis();
        if (now - lastSetRemovedLogMs > 5000 && !this.m_213877_()) {
            lastSetRemovedLogMs = now;
            StackTraceElement[] st = Thread.currentThread().getStackTrace();
            StringBuilder sb = new StringBuilder("[setRemoved] reason=" + pReason);
            for (int i = 0; i < Math.min(st.length, 14); i++) {
                sb.append("\n    at ").append(st[i]);
            }
        }
        // Runs whether or not the 5000 ms window has passed, so removal itself is never held back
        // by the gate.
        super.m_142467_(pReason);
    }

    public EntityTitan(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_5825_();
        this.m_274367_(4.0F);
        this.f_21364_ = 5000;
        this.m_21557_(false);
    }
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
    }

    /**
     * Six base values on top of Mob.m_21552_; the 64.0 given to f_22277_ equals the 64.0F range of
     * the LookAtPlayerGoal below.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 100.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22284_, 100.0D)
                .m_22268_(Attributes.f_22285_, 10.0D);
    }
    /**
     * Fills f_21345_ with movement and look goals and f_21346_ with three target goals, each
     * registered with a number that orders it against the others.
     */
    public void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 64.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // The predicate rejects any EntityTitan, so titans never pick each other from the
        // PathfinderMob candidates, though other PathfinderMob types remain targets.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, PathfinderMob.class, 10, true, false, (e) -> !(e instanceof EntityTitan)));
    }
    /**
     * Does nothing unless level is a ServerLevel; there it adds the entity through f_143244_
     * without firing the add event, then calls onAddedToWorld itself.
     */
    public static void forceAddEntity(Entity entity, Level level) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.f_143244_.addEntityWithoutEvent(entity, true);
            entity.onAddedToWorld();
        }
    }
    public float getTitanSizeMultiplier(){ return titanSizeMultiplier; }
    public int getThreashHold(){ return threashHold; }
    public void m_8119_() {
        super.m_8119_();
        this.deathTicks = 0;
        backTrackTimer++;

        // Server-only work; clearFieldEffect and broadcastBossBarSync each skip all but every
        // tenth f_19797_ value.
        if (!this.m_9236_().f_46443_) {
            this.deathTicks = 0;
            clearFieldEffect();
            if (this.f_19797_ % 10 == 0) {
                this.broadcastBossBarSync();
            }
        }

        // Client side only, on even f_19797_ values: six particles per pass.
        if (this.m_9236_().f_46443_ && this.f_19797_ % 2 == 0) {
            for (int i = 0; i < 6; ++i) {
                // X and Z offsets are (random - 0.5) times m_20205_, so with m_20205_ = 4 each
                // falls in [-2, 2); Y runs from m_20186_ up to m_20186_ plus m_20206_.
                this.m_9236_().m_7106_(ParticleTypes.f_123755_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_(),
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        0.0D, 0.0D, 0.0D);
            }
        }

        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_46473_().m_6174_("executordragon.titan");
        }
    }
    protected void clearFieldEffect() {
        // Same every-tenth gate as the boss bar broadcast, so both fire on the same values of
        // f_19797_.
        if (this.f_19797_ % 10 != 0) return;
        // Searches the bounding box grown by 100 on every side; players and other titans are
        // filtered out, so only they survive the sweep.
        List<LivingEntity> nearbyEntities = this.m_9236_().m_6443_(LivingEntity.class,
                this.m_20191_().m_82400_(100.0D),
                target -> target != null
                        && !(target instanceof EntityTitan)
                        && !(target instanceof Player));
        for (LivingEntity entity : nearbyEntities) {
            // Position is saved before the kill calls, so the lightning lands where the entity
            // stood even if those calls move or remove it.
            double x = entity.m_20185_();
            double y = entity.m_20186_();
            double z = entity.m_20189_();
            // Health is zeroed directly, then the AttackUtil calls run in a fixed order:
            // setHealth, setDead, onDeath.
            entity.m_21153_(0.0f);
            AttackUtil.setHealth(entity);
            AttackUtil.setDead(entity);
            AttackUtil.onDeath(entity);
            if (!this.m_9236_().f_46443_) {
                // One EntityUrLightning per killed entity; if the entity type's m_20615_ yields
                // null, that entity simply gets no bolt.
                EntityUrLightning lightning = EntityInit.UR_LIGHTNING.get().m_20615_(this.m_9236_());
                if (lightning != null) {
                    lightning.m_6027_(x, y, z);
                    this.m_9236_().m_7967_(lightning);
                }
            }
        }
    }
    /**
     * Players, titans and EntityWitherzilla are left untouched; any other living target gets the
     * same treatment as in clearFieldEffect, but through the synced data entry f_20961_ rather
     * than m_21153_.
     */
    public boolean m_7327_(Entity target) {
        if (target instanceof LivingEntity living) {
            if (!(target instanceof Player) && !(target instanceof EntityTitan) && !(target instanceof EntityWitherzilla)) {
                living.f_19804_.m_135381_(LivingEntity.f_20961_, 0.0f);
                AttackUtil.setHealth(living);
                AttackUtil.setDead(living);
                AttackUtil.onDeath(living);
            }
        }
        // Returns true for every target, including ones that were not affected.
        return true;
    }

    public void m_6667_(DamageSource source) {
    }

    /**
     * Returns false for every source and amount, and m_6667_ above does nothing.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6673_(DamageSource pSource) {
        return super.m_6673_(pSource);
    }

    /**
     * Passes on a tenth of the strength, so 0.4 becomes 0.04, with the direction left unchanged.
     */
    public void m_147240_(double pStrength, double pX, double pZ) {
        super.m_147240_(pStrength * 0.1, pX, pZ);
    }

    protected void shakeNearbyPlayers(double distance) {
        // Compares squared distance with distance * distance, so for distance 10 every server
        // player nearer than 100 squared units gets f_19864_ set.
        List<ServerPlayer> players = ((ServerLevel) this.m_9236_()).m_8795_(p -> p.m_20280_(this) < distance * distance);
        for (ServerPlayer player : players)
            player.f_19864_ = true;
    }
    /**
     * Fixed answers that ignore their arguments; m_5825_ is also called from the constructor,
     * where its true result is discarded.
     */
    public boolean m_6094_() { return false; }
    public boolean m_6783_(double tDistance) { return true; }
    public boolean m_6000_(double x, double y, double z) { return true; }
    public boolean m_5825_() { return true; }
    public boolean m_8028_() { return false; }
    public boolean m_6785_(double pDistanceToClosestPlayer) { return false; }
    public boolean m_6573_(Player pPlayer) { return false; }

    /**
     * Stored only through the IBossbar setters; nothing in this class changes them otherwise.
     */
    private float bossbarLastDamage = 0F;
    private int bossbarHurtTimer = 0;

    /**
     * Uses m_7770_ when m_8077_ is true, otherwise the literal name Titan.
     */
    @Override public Component getBossBarName() {
        return this.m_8077_() ? this.m_7770_() : Component.m_237113_("Titan");
    }
    @Override public float getBossBarMaxHealth() { return this.m_21233_(); }
    @Override public float getBossBarCurrentHealth() { return this.m_21223_(); }
    /**
     * A new array on each call, so callers cannot change the stored colour; sendBossBarSync and
     * broadcastBossBarSync unpack it as three separate ints.
     */
    @Override public int[] getBossBarColor() {return new int[]{180, 0, 0};}
    @Override public boolean canRenderStamina() { return false; }
    @Override public float getStamina() { return 0; }
    @Override public float getMaxStamina() { return 0; }
    @Override public int getMood() { return 0; }
    @Override public String getMoodTranslationKey() { return ""; }
    @Override public float getLastDamage() { return bossbarLastDamage; }
    @Override public void setLastDamage(float damage){ bossbarLastDamage = damage; }
    @Override public int getHurtTimer() { return bossbarHurtTimer; }
    @Override public void setHurtTimer(int timer){ bossbarHurtTimer = timer; }
    /**
     * Sends a full sync right after super runs, so a newly tracking player sees the bar at once
     * instead of waiting up to ten f_19797_ steps.
     */
    @Override public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        sendBossBarSync(player);
    }
    /**
     * The remove packet is keyed by m_20148_, the same id the sync packets carry, so the client
     * can drop the matching bar.
     */
    @Override public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        NetworkHandler.sendToPlayer(new S2CBossBarRemovePacket(this.m_20148_()), player);
    }
    /**
     * Builds the packet from the IBossbar getters; isRainbowMode and getRainbowHealthText come
     * from IBossbar, not this class.
     */
    private void sendBossBarSync(ServerPlayer player) {
        int[] color = getBossBarColor();
        S2CBossBarSyncPacket packet = new S2CBossBarSyncPacket(
                this.m_20148_(), getBossBarCurrentHealth(), getBossBarMaxHealth(),
                getBossBarName().getString(),
                color[0], color[1], color[2],
                getMood(), getMoodTranslationKey(),
                getStamina(), getMaxStamina(), canRenderStamina(), isRainbowMode(), getRainbowHealthText()
        );
        NetworkHandler.sendToPlayer(packet, player);
    }
    /**
     * Same payload as sendBossBarSync, but built once and sent to many players.
     */
    private void broadcastBossBarSync() {
        if (this.m_9236_().f_46443_) return;
        int[] color = getBossBarColor();
        S2CBossBarSyncPacket packet = new S2CBossBarSyncPacket(
                this.m_20148_(), getBossBarCurrentHealth(), getBossBarMaxHealth(),
                getBossBarName().getString(),
                color[0], color[1], color[2],
                getMood(), getMoodTranslationKey(),
                getStamina(), getMaxStamina(), canRenderStamina(),
                isRainbowMode(), getRainbowHealthText()
        );
        // 16384 is 128 squared, so each player within 128 of the titan gets the packet.
        for (ServerPlayer player : ((ServerLevel) this.m_9236_())
                .m_8795_(p -> p.m_20280_(this) < 16384.0)) {
            NetworkHandler.sendToPlayer(packet, player);
        }
    }
}
