/*
 * What a boss exposes for its boss bar: every value the sync packet carries, plus the last-damage
 * and hurt-timer slots it keeps. Rainbow mode is off unless a boss says otherwise.
 */
package net.minecraft.executordragon.bossbar;

import net.minecraft.network.chat.Component;

public interface IBossbar {
    Component getBossBarName();
    float getBossBarMaxHealth();
    float getBossBarCurrentHealth();
    int[] getBossBarColor();
    boolean canRenderStamina();
    float getStamina();
    float getMaxStamina();
    int getMood();
    String getMoodTranslationKey();
    float getLastDamage();
    void setLastDamage(float damage);
    int getHurtTimer();
    void setHurtTimer(int timer);

    default boolean isRainbowMode() { return false; }
    default String getRainbowHealthText() { return ""; }
}
