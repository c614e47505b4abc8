/*
 * One boss bar as the client knows it, filled from sync packets by BossBarManager and read by
 * BossBarRenderer.
 */
package net.minecraft.executordragon.bossbar;

import java.util.UUID;

public class BossBarData {
    public final UUID entityId;
    public String name;
    public float currentHealth;
    public float maxHealth;
    /** Trails down towards currentHealth after a hit, so the part just lost stays visible for a while. */
    public float indicatorHealth;
    /** Health lost at the latest drop. */
    public float lastDamage;
    public int[] rgb = new int[3];
    public int mood;
    public String moodKey;
    public float stamina;
    public float maxStamina;
    public boolean canRenderStamina;
    public boolean rainbowMode;
    public RainbowGradient rainbow = RainbowGradient.DEFAULT;
    public String rainbowHealthText;
    public int shakeX;
    public int shakeY;
    /** Updates left in the shake that the latest drop started. */
    public int shakeTicks;

    public BossBarData(UUID entityId) { this.entityId = entityId; }

    public float getHealthPercent() { return fraction(currentHealth, maxHealth); }
    public float getIndicatorPercent() { return fraction(indicatorHealth, maxHealth); }
    public float getStaminaPercent() { return fraction(stamina, maxStamina); }

    private static float fraction(float value, float max) {
        return max > 0.0F ? Math.max(0.0F, Math.min(value / max, 1.0F)) : 0.0F;
    }
}
