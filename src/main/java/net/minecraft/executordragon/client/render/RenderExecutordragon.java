/*
 * Draws the Executor dragon with ModelExecutordragon, baked from its registered layer.
 */
package net.minecraft.executordragon.client.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.executordragon.ExecutordragonMod;
import net.minecraft.executordragon.client.model.ModelExecutordragon;
import net.minecraft.executordragon.entity.god.EntityExecutordragon;
import net.minecraft.resources.ResourceLocation;

public class RenderExecutordragon extends MobRenderer<EntityExecutordragon, ModelExecutordragon> {
    /**
     * One texture is shared by every dragon. It is looked up under the mod's namespace at
     * textures/entity/executordragon.png.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation(ExecutordragonMod.MODID, "textures/entity/executordragon.png");

    public RenderExecutordragon(EntityRendererProvider.Context context) {
        // The model can only be baked once ExecutordragonMod has registered its layer. 0.5 is the
        // shadow radius passed to MobRenderer.
        super(context, new ModelExecutordragon(context.m_174023_(ModelExecutordragon.LAYER_LOCATION)), 0.5F);
    }

    /**
     * The texture does not depend on the entity's state.
     */
    @Override
    public ResourceLocation m_5478_(EntityExecutordragon entity) {
        return TEXTURE;
    }
}
