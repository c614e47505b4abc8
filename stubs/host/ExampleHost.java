/*
 * Stand-in for the game, not part of the mod: it loads the mod the way Forge would, runs a server
 * level and a client side for one second, and prints what the mod did. Run with `mvn -q compile exec:java`.
 */
package host;

import java.util.Map;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.executordragon.ExecutordragonMod;
import net.minecraft.executordragon.bossbar.BossBarManager;
import net.minecraft.executordragon.entity.EntityUrLightning;
import net.minecraft.executordragon.entity.god.EntityExecutordragon;
import net.minecraft.executordragon.entity.god.EntityWitherzilla;
import net.minecraft.executordragon.init.EntityInit;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

public class ExampleHost {
    /** An ordinary game mob; counts how often its death handling runs. */
    public static class Villager extends PathfinderMob {
        public int deaths;

        public Villager(EntityType<Villager> type, Level level) { super(type, level); }

        @Override
        public void m_6667_(DamageSource source) {
            deaths++;
            super.m_6667_(source);
        }
    }

    public static final EntityType<Villager> VILLAGER =
            EntityType.Builder.m_20704_(Villager::new, MobCategory.CREATURE).m_20712_("villager");
    public static Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;
    public static Map<EntityType<?>, EntityRendererProvider<?>> renderers;

    /** Constructs the mod and posts the registration events once, as Forge does at start-up. */
    public static synchronized void loadMod() {
        if (renderers != null) return;
        DefaultAttributes.SUPPLIERS.put(VILLAGER, PathfinderMob.m_21552_().m_22265_());
        new ExecutordragonMod();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        EntityRenderersEvent.RegisterLayerDefinitions layerEvent = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layerEvent);
        EntityRenderersEvent.RegisterRenderers rendererEvent = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(rendererEvent);
        layers = layerEvent.layers;
        renderers = rendererEvent.providers;
    }

    public static <T extends Entity> T spawn(EntityType<T> type, Level level, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6027_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type) {
        return ((EntityRendererProvider<T>) renderers.get(type)).m_174010_(new EntityRendererProvider.Context(layers));
    }

    public static void main(String[] args) throws InterruptedException {
        loadMod();
        ServerLevel server = new ServerLevel();
        ServerPlayer near = new ServerPlayer(server), far = new ServerPlayer(server);
        near.m_6027_(0, 64, 70);
        far.m_6027_(300, 64, 0);
        server.m_7967_(near);
        server.m_7967_(far);
        EntityExecutordragon dragon = spawn(EntityInit.EXECUTORDRAGON.get(), server, 0, 64, 0);
        EntityWitherzilla witherzilla = spawn(EntityInit.WITHERZILLA.get(), server, 0, 64, -3);
        Villager bitten = spawn(VILLAGER, server, 2, 64, 0), swept = spawn(VILLAGER, server, 40, 64, 0);

        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel();
        EntityExecutordragon clientDragon = spawn(EntityInit.EXECUTORDRAGON.get(), mc.f_91073_, 0, 64, 0);
        mc.f_91063_.m_109153_().setPosition(new Vec3(0, 64, 30));
        EntityRenderer<EntityExecutordragon> dragonRenderer = renderer(EntityInit.EXECUTORDRAGON.get());
        int[] vertices = {0};
        MultiBufferSource buffers = type -> (x, y, z) -> vertices[0]++;

        int delivered = 0, fogCancelled = 0;
        for (int tick = 1; tick <= 20; tick++) {
            if (tick == 12) dragon.m_21153_(dragon.m_21223_() - 5.0F);  // as a /data command would
            // Server and client tick in turn on one thread here, while Minecraft runs its
            // integrated server on a thread of its own.
            server.tickEntities();
            mc.f_91073_.tickEntities();
            delivered += near.pendingPackets.size();
            // Packets run as plain calls straight after the server tick; Minecraft sends them over
            // a connection for the client thread to handle.
            near.pendingPackets.forEach(Runnable::run);
            near.pendingPackets.clear();
            if (MinecraftForge.EVENT_BUS.post(new ViewportEvent.RenderFog(0.0F, 192.0F))) fogCancelled++;
            // Drawn with a fresh pose stack and no camera offset, while Minecraft places each
            // entity relative to the camera before drawing it.
            dragonRenderer.m_7392_(clientDragon, 0.0F, 0.5F, new PoseStack(), buffers, 0xF000F0);
            GuiGraphics.DRAWN.clear();
            MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0.5F));
            Thread.sleep(50);
        }
        long bolts = server.entities.stream().filter(e -> e instanceof EntityUrLightning).count();
        System.out.printf("dragon alive %s, witherzilla alive %s (spared by melee, swept on tick 10)%n",
                dragon.m_6084_(), witherzilla.m_6084_());
        System.out.printf("villagers bitten/swept: dead %s/%s, deaths handled %d/%d; lightning bolts %d%n",
                !bitten.m_6084_(), !swept.m_6084_(), bitten.deaths, swept.deaths, bolts);
        dragon.m_147240_(1.0, 1.0, 0.0);
        System.out.printf("players alive %s %s; damage accepted %s; knockback 1.0 -> %.2f%n", near.m_6084_(), far.m_6084_(),
                dragon.m_6469_(dragon.m_269291_().m_269264_(), 50.0F), Math.abs(dragon.m_20184_().f_82479_));
        System.out.printf("packets: near player %d, far player %d%n", delivered, far.pendingPackets.size());
        BossBarManager.getInstance().getAllBars().forEach(bar -> System.out.printf(
                "bar %s: health %.0f/%.0f, last damage %.0f, indicator %.0f%n",
                bar.name, bar.currentHealth, bar.maxHealth, bar.lastDamage, bar.indicatorHealth));
        System.out.printf("HUD draw calls last frame: %d; fog cancelled in %d of 20 frames; model vertices %d; client particles %d%n",
                GuiGraphics.DRAWN.size(), fogCancelled, vertices[0], mc.f_91073_.particles.size());
        near.m_6027_(0, 64, 500);
        server.tickEntities();
        near.pendingPackets.forEach(Runnable::run);
        System.out.printf("player walked away: bars left %d%n", BossBarManager.getInstance().getAllBars().size());
    }
}
