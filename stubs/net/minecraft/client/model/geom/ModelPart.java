/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A part has no cubes here: drawing it sends one vertex at its posed origin, then draws its children. */
public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) { this.children = children; }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        // Draws even when hidden: there is no visible flag, which Minecraft checks before drawing
        // a part.
        poseStack.m_85836_();
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        Vector3f origin = poseStack.m_85850_().m_252922_().transformPosition(new Vector3f());
        buffer.m_5483_(origin.x, origin.y, origin.z);
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }
}
