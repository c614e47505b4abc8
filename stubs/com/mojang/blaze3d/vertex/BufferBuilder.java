/* Stand-in for Minecraft 1.20.1, not its own class. */
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    public BufferBuilder(int capacity) {}

    @Override
    public void m_5483_(double x, double y, double z) {}
}
