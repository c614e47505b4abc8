/*
 * The mod's entry point: Forge constructs it once. It registers the entity types, their
 * attributes and the network channel; on the client also the renderers, the dragon's model
 * layer, the boss-bar HUD and the fog handler.
 */
package net.minecraft.executordragon;

import net.minecraft.client.renderer.entity.EnderDragonRenderer;
import net.minecraft.client.renderer.entity.LightningBoltRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.executordragon.client.ClientFogHandler;
import net.minecraft.executordragon.client.model.ModelExecutordragon;
import net.minecraft.executordragon.client.render.BossBarRenderer;
import net.minecraft.executordragon.client.render.RenderExecutordragon;
import net.minecraft.executordragon.entity.EntityTitan;
import net.minecraft.executordragon.init.EntityInit;
import net.minecraft.executordragon.network.NetworkHandler;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * MODID is the namespace behind every id the mod creates, including the entity type names in
 * EntityInit, the dragon's texture path and the network channel, so changing it renames all of
 * them together.
 */
@Mod(ExecutordragonMod.MODID)
public class ExecutordragonMod {
    public static final String MODID = "executordragon";

    public ExecutordragonMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaching the deferred register here, during construction, lets Forge create the entity
        // types when it fills its registries; the RegistryObjects in EntityInit cannot be resolved
        // with get() before that.
        EntityInit.ENTITIES.register(modBus);
        // Registering the instance rather than the class is what lets the non-static
        // onEntityAttributeCreation receive the attribute event.
        modBus.register(this);
        // This runs before the side check, so client and dedicated server both register the same
        // packets with the same ids.
        NetworkHandler.register();
        // Renderers, the model layer, the HUD and the fog handler are only registered on the
        // physical client; a dedicated server stops after the channel.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // ClientModEvents goes on the mod bus because renderer and layer registration are
            // mod-bus events, while the render tick and fog events handled by the next two classes
            // are posted on the Forge bus.
            modBus.register(ClientModEvents.class);
            MinecraftForge.EVENT_BUS.register(ClientForgeEvents.class);
            MinecraftForge.EVENT_BUS.register(ClientFogHandler.class);
        }
    }

    @SubscribeEvent
    public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // A living entity type needs its attributes supplied here. TitanTest expects a value of
        // 100 from EntityTitan.createAttributes on the dragon, and 16 from the plain mob defaults
        // on Witherzilla.
        event.put(EntityInit.EXECUTORDRAGON.get(), EntityTitan.createAttributes().m_22265_());
        event.put(EntityInit.WITHERZILLA.get(), Mob.m_21552_().m_22265_());
    }

    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Each of the three registered types gets a renderer. Witherzilla's draws nothing, and
            // the lightning reuses the vanilla bolt renderer.
            event.registerEntityRenderer(EntityInit.EXECUTORDRAGON.get(), RenderExecutordragon::new);
            event.registerEntityRenderer(EntityInit.UR_LIGHTNING.get(), LightningBoltRenderer::new);
            event.registerEntityRenderer(EntityInit.WITHERZILLA.get(), NoopRenderer::new);
        }

        @SubscribeEvent
        public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // The layer definition comes from the vanilla EnderDragonRenderer and is stored under
            // the mod's own LAYER_LOCATION, which is where RenderExecutordragon bakes its model
            // from.
            event.registerLayerDefinition(ModelExecutordragon.LAYER_LOCATION, EnderDragonRenderer::m_173974_);
        }
    }

    public static class ClientForgeEvents {
        /** Draws the boss bars once per frame, after the world has rendered. */
        @SubscribeEvent
        public static void onRenderTick(TickEvent.RenderTickEvent event) {
            // Skipping the START phase keeps the bars, and the fog check run with them, to one
            // pass per frame.
            if (event.phase == TickEvent.Phase.END) BossBarRenderer.renderAtSwap();
        }
    }
}
