/*
 * Pushes the fog away while a boss (an IBossbar entity of the client level) is within 128 blocks
 * of the camera. BossBarRenderer checks once per frame; the fog event reads the result.
 */
package net.minecraft.executordragon.client;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.executordragon.bossbar.IBossbar;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientFogHandler {
    private static final double BOSS_RANGE = 128.0;
    private static final float FOG_DISTANCE = 1024.0F;
    private static boolean bossNearby;

    public static void cancelFogIfBossNearby(Camera camera) {
        Level level = Minecraft.m_91087_().f_91073_;
        Vec3 pos = camera.m_90583_();
        bossNearby = level != null && !level.m_6443_(LivingEntity.class,
                new AABB(pos, pos).m_82400_(BOSS_RANGE), e -> e instanceof IBossbar).isEmpty();
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        if (!bossNearby) return;
        event.setNearPlaneDistance(FOG_DISTANCE);
        event.setFarPlaneDistance(FOG_DISTANCE);
        event.setCanceled(true);
    }
}
