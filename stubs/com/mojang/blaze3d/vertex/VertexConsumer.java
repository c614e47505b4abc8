/* Stand-in for Minecraft 1.20.1, not its own class. */
package com.mojang.blaze3d.vertex;

/** Takes one vertex position; the stand-in's model parts send one each, at their origin. */
public interface VertexConsumer {
    void m_5483_(double x, double y, double z);
}
