/* Stand-in for Minecraft 1.20.1, not the game's class: only the members this mod calls, by SRG name. */
package com.mojang.blaze3d.vertex;

/** Takes one vertex position; the stand-in's model parts send one each, at their origin. */
public interface VertexConsumer {
    void m_5483_(double x, double y, double z);
}
