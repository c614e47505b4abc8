/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LightningBolt;

/**
 * Draws nothing here; Minecraft's renderer draws the bolt's segments.
 */
public class LightningBoltRenderer extends EntityRenderer<LightningBolt> {
    public LightningBoltRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override
    public ResourceLocation m_5478_(LightningBolt entity) { return BLOCK_ATLAS; }
}
