/* Stand-in for Minecraft 1.20.1, not its own class. */
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.VertexSorting;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

/** Keeps the projection and the shader colour; the other state calls do nothing. */
public final class RenderSystem {
    private static Matrix4f projection = new Matrix4f();
    private static VertexSorting sorting = VertexSorting.f_276633_;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    /**
     * Always true in this stub, unlike Minecraft, which compares the calling thread with the
     * render thread.
     */
    public static boolean isOnRenderThread() { return true; }
    public static Matrix4f getProjectionMatrix() { return projection; }
    public static VertexSorting getVertexSorting() { return sorting; }

    public static void setProjectionMatrix(Matrix4f matrix, VertexSorting vertexSorting) {
        projection = matrix;
        sorting = vertexSorting;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }

    public static float[] getShaderColor() { return shaderColor; }
    public static void setShaderTexture(int unit, ResourceLocation texture) {}
    public static void setShader(Supplier<ShaderInstance> shader) {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void depthMask(boolean write) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
}
