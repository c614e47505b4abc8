/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

/** Records each draw call, in order, instead of drawing. */
public class GuiGraphics {
    public static final List<String> DRAWN = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    /**
     * Both arguments are ignored, unlike Minecraft, which keeps them for drawing.
     */
    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource buffers) {}

    public PoseStack m_280168_() { return pose; }
    /**
     * Does nothing here; Minecraft's flush draws any buffered batches.
     */
    public void m_280262_() {}

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        float[] c = RenderSystem.getShaderColor();
        DRAWN.add(String.format("blit %s %d,%d uv %d,%d %dx%d tint %d,%d,%d", texture, x, y, (int) u, (int) v, width, height,
                (int) (c[0] * 255), (int) (c[1] * 255), (int) (c[2] * 255)));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        DRAWN.add(String.format("text %s %d,%d #%06x", text, x, y, color));
        return x + font.m_92895_(text);
    }
}
