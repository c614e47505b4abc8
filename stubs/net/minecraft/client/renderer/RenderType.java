/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(ResourceLocation texture) {
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType(texture); }
}
