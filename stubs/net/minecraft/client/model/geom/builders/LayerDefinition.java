/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.client.model.geom.builders;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final Supplier<ModelPart> root;

    public LayerDefinition(Supplier<ModelPart> root) { this.root = root; }

    public ModelPart m_171564_() { return root.get(); }
}
