/*
 * Draws the stacked boss bar HUD each frame, once the world has rendered. renderAtSwap first
 * advances two static clocks. One runs BossBarManager updates at 20 ticks per second, or clears it
 * when mc.f_91073_ is null. The other accumulates seconds for the rainbow hue. It then swaps in an
 * orthographic projection, gives each rainbow bar a stable band index and calls renderBar once per
 * bar. A finally block flushes the shared BUFFERS source and restores the projection and depth and
 * blend state.
 */
package net.minecraft.executordragon.client.render;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexSorting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.executordragon.bossbar.BossBarData;
import net.minecraft.executordragon.bossbar.BossBarManager;
import net.minecraft.executordragon.bossbar.RainbowGradient;
import net.minecraft.executordragon.client.ClientFogHandler;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

/**
 * Renders the compact boss bar HUD.
 */
public class BossBarRenderer {

    private static final ResourceLocation BASE_TEXTURE =
        new ResourceLocation("executordragon", "textures/gui/base.png");

    /**
     * Atlas size passed to every blit, so u/v values below are plain pixel offsets into the
     * 256x256 base texture.
     */
    private static final int TEX_SIZE = 256;

    private static final int BAR_WIDTH = 208;   // 104*2
    private static final int BAR_HEIGHT = 30;
    /**
     * Health fills are drawn at x + 2, so 204 pixels leaves a 2-pixel inset on each side of the
     * 208-pixel frame.
     */
    private static final int HEALTH_BAR_W = BAR_WIDTH - 4;
    private static final int HEALTH_BAR_H = 5;

    private static final int STAMINA_BAR_W = 80;
    private static final int STAMINA_BAR_H = 3;
    /**
     * (208 - 80) / 2 = 64, which centres the 80-pixel strip inside the frame.
     */
    private static final int STAMINA_BAR_X = 64; // centered

    /**
     * Zero means the clock has not been primed yet; the first call only records the time.
     */
    private static long bossBarClockNanos = 0L;
    private static double bossBarTickAccumulator = 0.0;
    /**
     * 50,000,000 ns, one tick at 20 ticks per second.
     */
    private static final double NANOS_PER_TICK = 1_000_000_000.0 / 20.0;

    private static void tickBossBarClock() {
        long now = System.nanoTime();
        if (bossBarClockNanos == 0L) {
            bossBarClockNanos = now;
            return;
        }
        double delta = now - bossBarClockNanos;
        bossBarClockNanos = now;
        if (delta <= 0.0) return;
        // Caps a long stall at one second, so at most 20 catch-up ticks run in one frame.
        if (delta > 1_000_000_000.0) delta = 1_000_000_000.0;

        // Fractions carry over: a 120 ms frame adds 2.4, runs 2 ticks and leaves 0.4 for the next
        // frame.
        bossBarTickAccumulator += (delta / NANOS_PER_TICK);
        int ticks = (int) bossBarTickAccumulator;
        if (ticks > 0) {
            bossBarTickAccumulator -= ticks;
            // Only tick if a level exists, otherwise clear to avoid stale bosses.
            Minecraft mc = Minecraft.m_91087_();
            if (mc != null && mc.f_91073_ != null) {
                for (int i = 0; i < ticks; i++) {
                    BossBarManager.getInstance().onUpdate();
                }
            } else {
                BossBarManager.getInstance().clear();
            }
        }
    }

    /**
     * Renders all boss bars at buffer swap time, after the world has finished rendering.
     */
    public static void renderAtSwap() {
        // Both clocks advance before the level check, so the manager is still cleared while no
        // level exists.
        tickRainbowClock();
        tickBossBarClock();
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91073_ == null) return;
        if (!RenderSystem.isOnRenderThread()) return;

        // Cancel fog when a boss is nearby.
        if (mc.f_91063_ != null && mc.f_91063_.m_109153_() != null) {
            ClientFogHandler.cancelFogIfBossNearby(mc.f_91063_.m_109153_());
        }

        // Respect the option to hide the GUI.
        if (mc.f_91066_.f_92062_) return;

        // Copied into a new list before iterating.
        List<BossBarData> bars = new ArrayList<>(BossBarManager.getInstance().getAllBars());
        if (bars.isEmpty()) return;

        int sw = mc.m_91268_().m_85445_();
        int sh = mc.m_91268_().m_85446_();
        // Skips drawing when the window reports a zero or negative size.
        if (sw <= 0 || sh <= 0) return;

        // Save minimal GL state we tweak
        Matrix4f prevProjection = new Matrix4f(RenderSystem.getProjectionMatrix());
        // Saved together with the projection so the finally block can put both back.
        VertexSorting prevSorting = RenderSystem.getVertexSorting();

        try {
            // Orthographic projection in screen coordinates with a deep range.
            Matrix4f ortho = new Matrix4f().setOrtho(0.0F, sw, sh, 0.0F, 1000.0F, 3000.0F);
            // The -2000 Z offset applied below lies inside this 1000 to 3000 depth range.
            RenderSystem.setProjectionMatrix(ortho, VertexSorting.f_276633_);

            // Nothing should be able to occlude the custom HUD.
            RenderSystem.disableDepthTest();
            // Depth writes are off too, so the HUD leaves the depth buffer as the world left it.
            RenderSystem.depthMask(false);

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShaderColor(1F, 1F, 1F, 1F);

            // Draws go into the static BUFFERS source, which the finally block flushes.
            GuiGraphics g = new GuiGraphics(mc, BUFFERS);

            // Put our HUD on a fixed Z plane.
            g.m_280168_().m_252880_(0.0F, 0.0F, -2000.0F);
            // Pre-scan rainbow entries to assign per-bar "bands",
            // so multiple rainbow bars do not share the exact same gradient.
            Map<UUID, Integer> rainbowBand = new HashMap<>();
            List<BossBarData> rb = new ArrayList<>();
            for (BossBarData d : bars) if (d.rainbowMode) rb.add(d);
            // Sorting by UUID keeps band indices independent of the order getAllBars returns, so
            // three rainbow bars always get bands 0, 1 and 2 in the same order.
            rb.sort(Comparator.comparing(entry -> entry.entityId));
            for (int i = 0; i < rb.size(); i++) rainbowBand.put(rb.get(i).entityId, i);

            int yOffset = 0;
            for (BossBarData d : bars) {
                // Non-rainbow bars get band 0; their hue is computed but not used.
                renderBar(g, mc, d, sw, yOffset, rainbowBand.getOrDefault(d.entityId, 0));
                yOffset++;
            }

            g.m_280262_();
    } catch (Throwable t) {
            // Never kill the render loop for a HUD.
            logErrorOnce(t);
    } finally {
        // Ensure any pending buffered draws are flushed.
        try { BUFFERS.m_109911_(); } catch (Throwable ignored) {}

            // Restore states
            RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
            RenderSystem.setProjectionMatrix(prevProjection, prevSorting);
        }
    }

/**
 * One buffer source with a 4096-byte builder, shared by every frame.
 */
private static final MultiBufferSource.BufferSource BUFFERS =
    MultiBufferSource.m_109898_(new BufferBuilder(4096));

    private static String lastError = null;
    /**
     * Prints each new error's stack trace and keeps its text, so an identical error repeating
     * every frame is recognised and skipped.
     */
    private static void logErrorOnce(Throwable t) {
        String msg = String.valueOf(t);
        if (msg.equals(lastError)) return;
        lastError = msg;
        t.printStackTrace();
    }


    /**
     * Builds one bar from layered blits of the base texture, then draws its text. Later layers
     * cover earlier ones, so the blit order sets what is visible.
     */
    private static void renderBar(GuiGraphics g, Minecraft mc, BossBarData data, int sw, int yOffset, int rainbowBandIndex) {
        // Centered on the screen. Add a tiny shake if triggered.
        int x = (sw / 2) - (BAR_WIDTH / 2) + data.shakeX;
        // Each bar sits 26 pixels below the previous one, so neighbouring 30-pixel frames overlap
        // by 4; the third bar (yOffset 2) starts at y = 52.
        int y = (yOffset * (BAR_HEIGHT - 4)) + data.shakeY;

        // Draw base (256x256)
        RenderSystem.setShaderTexture(0, BASE_TEXTURE);
        RenderSystem.setShader(GameRenderer::m_172817_);
        blit(g, x, y, 0, 0, BAR_WIDTH, BAR_HEIGHT);

        // Stamina background strip.
        if (data.canRenderStamina && data.maxStamina > 0) {
            blit(g, x + STAMINA_BAR_X, y + 20, 0, 62, STAMINA_BAR_W, STAMINA_BAR_H);
        }

        // Indicator background: trailing health behind the main health bar.
        if (data.indicatorHealth > data.currentHealth) {
            // The trailing indicator is drawn only while it is above current health, so it shows
            // only the part of the bar just lost.
            int wIndicator = (int) (HEALTH_BAR_W * data.getIndicatorPercent());
            blit(g, x + 2, y + 14, 0, 40, wIndicator, HEALTH_BAR_H);
        }

        // Overlay layer on top of the indicator.

        if (data.indicatorHealth > data.currentHealth) {

            int wIndicator = (int) (HEALTH_BAR_W * data.getIndicatorPercent());

            blit(g, x + 2, y + 14, 0, 45, wIndicator, HEALTH_BAR_H);

        }

        // Main health bar
        float base = rainbowHue(data, rainbowBandIndex, 0f);

        if (data.currentHealth > 0) {
            // Width scales with the health fraction, so 50% health gives (int)(204 * 0.5) = 102
            // pixels.
            int wMain = (int) (HEALTH_BAR_W * data.getHealthPercent());
            if (data.rainbowMode) {
                int[] rgb = hsvToRgb(base, 1f, 1f);
                RenderSystem.setShaderColor(rgb[0]/255f, rgb[1]/255f, rgb[2]/255f, 1f);
            } else {
                RenderSystem.setShaderColor(data.rgb[0]/255f, data.rgb[1]/255f, data.rgb[2]/255f, 1f);
            }
            blit(g, x + 2, y + 14, 0, 35, wMain, HEALTH_BAR_H);
            // Reset right after the tinted fill so the uncolored overlay drawn next is not tinted.
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        }

        // Uncolored overlay layer on top of the main health bar.

        if (data.currentHealth > 0) {

            int wMain = (int) (HEALTH_BAR_W * data.getHealthPercent());

            blit(g, x + 2, y + 14, 0, 30, wMain, HEALTH_BAR_H);

        }

        // Stamina fill (overlay on the tiny lower scanline)
        if (data.canRenderStamina && data.maxStamina > 0) {
            // A fill that truncates to zero pixels is skipped entirely.
            int sWidth = (int) (STAMINA_BAR_W * data.getStaminaPercent());
            if (sWidth > 0) {
                // Use the low row as a "progress strip"
                blit(g, x + STAMINA_BAR_X, y + 20, 0, 53, sWidth, STAMINA_BAR_H);
                // Drawn after the row-53 layer at the same spot, so this row-50 layer is the top
                // one.
                blit(g, x + STAMINA_BAR_X, y + 20, 0, 50, sWidth, STAMINA_BAR_H);
            }
        }

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        // Text
        // In rainbow mode, add bold (§l) and italic (§o) styles to the name.
        String name = data.name != null ? data.name : "Unknown";
        if (data.rainbowMode) {
            name = "§l§o" + name; // styles only, no color change
        }
        int w = mc.f_91062_.m_92895_(name);

        int nameColor;
        if (data.rainbowMode) {
            // dynamic color; the style comes from the format codes
            int[] rgb = hsvToRgb(base + 180f, 1f, 1f);
            // Hue offset by 180 degrees, the opposite of the bar colour, packed as 0xRRGGBB.
            nameColor = (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
        } else {
            nameColor = getNameColor(data);
        }
        g.m_280056_(mc.f_91062_, name, x + (BAR_WIDTH / 2) - (w / 2), y + 5, nameColor, false);
        // In rainbow mode the health number is never shown: custom text is used if present,
        // otherwise the literal "Null".
        String health = data.rainbowMode && data.rainbowHealthText != null && !data.rainbowHealthText.isEmpty() ? data.rainbowHealthText : (data.rainbowMode ? "Null" : formatHealth(data.currentHealth));
        int color = 0xFFFFFF;

        // Rainbow mode: health text color follows the gradient.
        if (data.rainbowMode) {
            int[] rgb = hsvToRgb(base + 90f, 1f, 1f);
            color = (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
        }

        // Rainbow text uses the 90-degree hue offset; other bars use a fixed grey.
        int hcol = (data.rainbowMode ? color : 0x828282);

        // Center horizontally

        int textW = mc.f_91062_.m_92895_(health);
        g.m_280056_(mc.f_91062_, health, x + (BAR_WIDTH / 2) - (textW / 2), y + 14, hcol, false);

        // Damage text (top-right, on top of the base)
        if (data.lastDamage > 0) {
            String dmg = formatHealth(data.lastDamage);
            int dcol = 0xC00000;

            // Lethal hits show a label instead of the number.
            if (data.lastDamage >= data.maxHealth) {
                dcol = 0xC00000;
                // With maxHealth 100, a hit of 105 shows "Killed" and a hit of 110 or more shows
                // "Overkill".
                dmg = (data.lastDamage >= data.maxHealth * 1.1f) ? "Overkill" : "Killed";
            }
            int dw = mc.f_91062_.m_92895_(dmg);
            // Centred on x + 200, near the right edge of the 208-pixel frame.
            g.m_280056_(mc.f_91062_, dmg, x + 200 - (dw / 2), y + 4, dcol, false);
        }

        // Mood text below the health bar
        if (data.moodKey != null && !data.moodKey.isEmpty()) {
            String moodText = data.moodKey;
            int moodColor = 0xB4B4B4;
            int moodW = mc.f_91062_.m_92895_(moodText);
            g.m_280056_(mc.f_91062_, moodText, x + (BAR_WIDTH / 2) - (moodW / 2), y + 23, moodColor, false);
        }
    }



    /**
     * Seconds of rainbow animation, advanced only by tickRainbowClock.
     */
    private static double rainbowSeconds = 0.0;
    private static long rainbowLastNanos = 0L;
    private static void tickRainbowClock() {
        long now = System.nanoTime();
        if (rainbowLastNanos != 0L) {
            double dt = (now - rainbowLastNanos) / 1_000_000_000.0;
            // Unlike the tick clock, a gap of one second or more is dropped, not capped, so the
            // gradient holds still across a stall.
            if (dt > 0.0 && dt < 1.0) rainbowSeconds += dt;
        }
        rainbowLastNanos = now;
    }
    private static float rainbowHue(BossBarData d, int bandIndex, float offsetDeg) {
        // The same band index and shared seconds give the same hue for the bar fill and, with
        // offsets, its text.
        return RainbowGradient.hue(d.rainbow, bandIndex, rainbowSeconds, offsetDeg);
    }

    private static void blit(GuiGraphics g, int x, int y, int u, int v, int w, int h) {
        // Every layer samples BASE_TEXTURE with the atlas size, so only u, v, width and height
        // differ between layers.
        g.m_280163_(BASE_TEXTURE, x, y, u, v, w, h, TEX_SIZE, TEX_SIZE);
    }

    private static int getNameColor(BossBarData data) {
        // Any mood of -10 or lower turns the name dark red; all other moods use light grey.
        if (data.mood <= -10) return 0x800000; // dark red
        return 0xC0C0C0; // neutral
    }

    private static String formatHealth(float health) {
        if (health >= 1e36f) return "Infinity";
        if (health >= 1e33f) return String.format("%.1f Decillion", health * 1e-32f / 10f);
        if (health >= 1e30f) return String.format("%.1f Nonillion", health * 1e-29f / 10f);
        if (health >= 1e27f) return String.format("%.1f Octillion", health * 1e-26f / 10f);
        if (health >= 1e24f) return String.format("%.1f Septillion", health * 1e-23f / 10f);
        if (health >= 1e21f) return String.format("%.1f Sextillion", health * 1e-20f / 10f);
        if (health >= 1e18f) return String.format("%.1f Quintillion", health * 1e-17f / 10f);
        if (health >= 1e15f) return String.format("%.1f Quadrillion", health * 1e-14f / 10f);
        if (health >= 1e12f) return String.format("%.1f Trillion", health * 1e-11f / 10f);
        if (health >= 1e9f)  return String.format("%.1f Billion",  health * 1e-8f  / 10f);
        // The divisions scale into the unit: 2,500,000 * 1e-5 / 10 = 2.5, giving "2.5 Million".
        if (health >= 1e6f)  return String.format("%.1f Million",  health * 1e-5f  / 10f);
        // Below one million the value is truncated to a whole number, so 999.9 shows "999".
        return String.valueOf((int) health);
    }

    private static int[] hsvToRgb(float h, float s, float v) {
        // Wraps any angle into 0 to 360, including negatives: -30 becomes 330.
        h = ((h % 360f) + 360f) % 360f;
        s = Math.max(0f, Math.min(1f, s));
        v = Math.max(0f, Math.min(1f, v));

        // Picks the 60-degree sector, with f the position inside it. For 330 degrees at full
        // saturation and value, i = 5 and f = 0.5, so p = 0 and q = 0.5.
        int i = (int) (h / 60f) % 6;
        float f = (h / 60f) - i;

        float p = v * (1f - s);
        float q = v * (1f - f * s);
        float t = v * (1f - (1f - f) * s);

        float r, g, b;
        switch (i) {
            case 0 -> { r = v; g = t; b = p; }
            case 1 -> { r = q; g = v; b = p; }
            case 2 -> { r = p; g = v; b = t; }
            case 3 -> { r = p; g = q; b = v; }
            case 4 -> { r = t; g = p; b = v; }
            case 5 -> { r = v; g = p; b = q; }
            default -> { r = 0f; g = 0f; b = 0f; }
        }
        // Channels are truncated, not rounded: that 330-degree case returns {255, 0, 127}.
        return new int[]{(int) (r * 255f), (int) (g * 255f), (int) (b * 255f)};
    }
}
