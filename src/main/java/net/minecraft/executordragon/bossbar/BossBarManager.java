/*
 * The client's boss bars, one per entity UUID, in the order they first arrived. Sync packets
 * create or update a bar; a drop in health records the damage and starts a shake. onUpdate runs
 * twenty times a second: the trailing indicator closes on the health and the shake dies out.
 */
package net.minecraft.executordragon.bossbar;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.executordragon.network.S2CBossBarSyncPacket;

public final class BossBarManager {
    private static final BossBarManager INSTANCE = new BossBarManager();
    /** Updates a shake lasts, and its largest offset in pixels at the start. */
    private static final int SHAKE_TICKS = 10;
    private static final int SHAKE_PIXELS = 3;
    /** Share of the gap the indicator closes each update, and the least it moves as a share of the maximum. */
    private static final float INDICATOR_CATCH_UP = 0.1F;
    private static final float INDICATOR_MIN_STEP = 0.01F;

    private final Map<UUID, BossBarData> bars = new LinkedHashMap<>();
    private final Random random = new Random();

    public static BossBarManager getInstance() { return INSTANCE; }

    public void update(S2CBossBarSyncPacket packet) {
        BossBarData bar = bars.get(packet.entityId);
        if (bar == null) {
            bar = new BossBarData(packet.entityId);
            bar.indicatorHealth = packet.currentHealth;
            bars.put(packet.entityId, bar);
        } else if (packet.currentHealth < bar.currentHealth) {
            bar.lastDamage = bar.currentHealth - packet.currentHealth;
            bar.shakeTicks = SHAKE_TICKS;
        }
        bar.currentHealth = packet.currentHealth;
        bar.maxHealth = packet.maxHealth;
        bar.name = packet.name;
        bar.rgb = new int[]{packet.r, packet.g, packet.b};
        bar.mood = packet.mood;
        bar.moodKey = packet.moodKey;
        bar.stamina = packet.stamina;
        bar.maxStamina = packet.maxStamina;
        bar.canRenderStamina = packet.canRenderStamina;
        bar.rainbowMode = packet.rainbowMode;
        bar.rainbowHealthText = packet.rainbowHealthText;
    }

    public void remove(UUID entityId) { bars.remove(entityId); }

    public void clear() { bars.clear(); }

    public Collection<BossBarData> getAllBars() { return bars.values(); }

    public void onUpdate() {
        for (BossBarData bar : bars.values()) {
            if (bar.indicatorHealth > bar.currentHealth) {
                float step = Math.max((bar.indicatorHealth - bar.currentHealth) * INDICATOR_CATCH_UP, bar.maxHealth * INDICATOR_MIN_STEP);
                bar.indicatorHealth = Math.max(bar.currentHealth, bar.indicatorHealth - step);
            } else {
                bar.indicatorHealth = bar.currentHealth;
            }
            if (bar.shakeTicks > 0) bar.shakeTicks--;
            int amplitude = (SHAKE_PIXELS * bar.shakeTicks + SHAKE_TICKS - 1) / SHAKE_TICKS;
            bar.shakeX = amplitude > 0 ? random.nextInt(2 * amplitude + 1) - amplitude : 0;
            bar.shakeY = amplitude > 0 ? random.nextInt(2 * amplitude + 1) - amplitude : 0;
        }
    }
}
