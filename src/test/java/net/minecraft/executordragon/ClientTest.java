/*
 * Client-side tests that drive the boss-bar HUD, the fog handler, the dragon renderer and the
 * Titan's particles through the mod's own event and network paths. Each test begins with a freshly
 * loaded mod, an empty BossBarManager, a new client level and the flag f_92062_ set false. Packets
 * go out through NetworkHandler.sendToPlayer and are then run from the receiving player's pending
 * list, so they reach BossBarManager as the packet handlers would. A frame is posted as a
 * render-tick event, and the text drawn during it is read back from GuiGraphics.DRAWN.
 */
package net.minecraft.executordragon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.blaze3d.vertex.PoseStack;
import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.executordragon.bossbar.BossBarData;
import net.minecraft.executordragon.bossbar.BossBarManager;
import net.minecraft.executordragon.entity.god.EntityExecutordragon;
import net.minecraft.executordragon.init.EntityInit;
import net.minecraft.executordragon.network.NetworkHandler;
import net.minecraft.executordragon.network.S2CBossBarSyncPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    Minecraft mc = Minecraft.m_91087_();
    /**
     * JUnit builds a new instance for each test, so each test gets its own UUID.
     */
    UUID id = UUID.randomUUID();

    @BeforeEach
    void start() {
        ExampleHost.loadMod();
        // The manager is a process-wide singleton, so without this, bars from an earlier test
        // would still be drawn.
        BossBarManager.getInstance().clear();
        // A fresh client level drops any entities and particles left over from earlier tests.
        mc.f_91073_ = new ClientLevel();
        mc.f_91066_.f_92062_ = false;
    }

    static S2CBossBarSyncPacket sync(UUID id, String name, float health, float max, boolean rainbow, String text) {
        // Every bar made here has colour 180, 0, 0, mood 0, an empty mood key and zero stamina
        // that is not shown; only the name, health, rainbow mode and text vary.
        return new S2CBossBarSyncPacket(id, health, max, name, 180, 0, 0, 0, "", 0, 0, false, rainbow, text);
    }

    static void deliver(Object packet) {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        NetworkHandler.sendToPlayer(packet, player);
        // Running the queued entries is what carries out the client-side handling of the packet.
        player.pendingPackets.forEach(Runnable::run);
    }

    static List<String> frame(TickEvent.Phase phase) {
        GuiGraphics.DRAWN.clear();
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(phase, 0.0F));
        // Each entry kept starts with "text " and ends in two space-separated fields. The
        // substring drops the prefix and those two fields, so "text 2.5 Million 10 20" yields "2.5
        // Million" whole.
        return GuiGraphics.DRAWN.stream().filter(d -> d.startsWith("text ")).map(d -> d.substring(5, d.lastIndexOf(' ', d.lastIndexOf(' ') - 1))).toList();
    }

    @Test
    void damageShakesAndIndicatorTrailsToHealth() {
        deliver(sync(id, "Boss", 100, 100, false, ""));
        // The drop from 100 to 40 records a lastDamage of 60 and starts a ten-update shake.
        deliver(sync(id, "Boss", 40, 100, false, ""));
        BossBarData bar = BossBarManager.getInstance().getAllBars().iterator().next();
        assertEquals(60.0F, bar.lastDamage);
        BossBarManager.getInstance().onUpdate();
        // After one update the indicator has moved by max(60 × 0.1, 100 × 0.01) = 6, to 94, so it
        // lies strictly between the old and new health.
        assertTrue(bar.indicatorHealth < 100 && bar.indicatorHealth > 40);
        // With shakeTicks at 9 the amplitude is (3 × 9 + 9) / 10 = 3, yet both random offsets can
        // still come out 0, which is why the tick count also passes.
        assertTrue(bar.shakeX != 0 || bar.shakeY != 0 || bar.shakeTicks == 9);
        // Forty updates are more than enough. The gap shrinks by a tenth each step until the
        // one-point minimum step takes over, so the indicator reaches 40 in under thirty updates,
        // and the shake ends after its ten.
        for (int i = 0; i < 40; i++) BossBarManager.getInstance().onUpdate();
        assertEquals(40.0F, bar.indicatorHealth);
        // Once shakeTicks is 0 the amplitude is (0 + 9) / 10 = 0, so both offsets are set back to
        // 0.
        assertEquals(0, bar.shakeX + bar.shakeY);
    }

    @Test
    void hudDrawsOneBarPerBossOnlyAtEndWithGuiShown() {
        deliver(sync(id, "First", 10, 20, false, ""));
        deliver(sync(UUID.randomUUID(), "Second", 10, 20, false, ""));
        // Two UUIDs give two bars. containsAll does not check the order they are drawn in.
        assertTrue(frame(TickEvent.Phase.END).containsAll(List.of("First", "Second")));
        // A START-phase tick draws nothing.
        assertEquals(List.of(), frame(TickEvent.Phase.START));
        mc.f_91066_.f_92062_ = true;
        // With f_92062_ true, the END phase draws no bars either.
        assertEquals(List.of(), frame(TickEvent.Phase.END));
        mc.f_91066_.f_92062_ = false;
        mc.f_91073_ = null;
        // Without a client level nothing is drawn, even though the manager still holds both bars.
        assertEquals(List.of(), frame(TickEvent.Phase.END));
    }

    @Test
    void healthTextRules() {
        // The maximum of 1e38 keeps every health below its cap. The test expects 999.9 to show cut
        // to 999, the two large values as a scaled word with one decimal, and 1e37 as Infinity.
        float[] healths = {999.9F, 2_500_000F, 2e33F, 1e37F};
        String[] shown = {"999", "2.5 Million", "2.0 Decillion", "Infinity"};
        for (int i = 0; i < healths.length; i++) {
            BossBarManager.getInstance().clear();
            deliver(sync(id, "Boss", healths[i], 1e38F, false, ""));
            assertTrue(frame(TickEvent.Phase.END).contains(shown[i]), shown[i]);
        }
        BossBarManager.getInstance().clear();
        deliver(sync(id, "Boss", 1, 1, true, ""));
        // A rainbow bar whose text is empty is expected to show Null.
        assertTrue(frame(TickEvent.Phase.END).contains("Null"));
        // There is no clear before this packet, so the same UUID updates the existing bar and its
        // text becomes Endless.
        deliver(sync(id, "Boss", 1, 1, true, "Endless"));
        assertTrue(frame(TickEvent.Phase.END).contains("Endless"));
    }

    @Test
    void lethalHitsShowKilledOrOverkill() {
        // Health starts at 200 over a maximum of 100, so these hits leave 195, 95 and 90. The
        // expected labels are the plain damage 5 for the first, Killed for 105 and Overkill for
        // 110.
        float[] hits = {5, 105, 110};
        String[] shown = {"5", "Killed", "Overkill"};
        for (int i = 0; i < hits.length; i++) {
            BossBarManager.getInstance().clear();
            deliver(sync(id, "Boss", 200, 100, false, ""));
            deliver(sync(id, "Boss", 200 - hits[i], 100, false, ""));
            assertTrue(frame(TickEvent.Phase.END).contains(shown[i]), shown[i]);
        }
    }

    @Test
    void fogCancelledOnlyNearBoss() {
        // The dragon sits 100 blocks from the camera, inside the 128-block range.
        ExampleHost.spawn(EntityInit.EXECUTORDRAGON.get(), mc.f_91073_, 0, 64, 0);
        mc.f_91063_.m_109153_().setPosition(new Vec3(0, 64, 100));
        // The nearby-boss flag only changes when a frame runs, so the frame has to come before the
        // fog event.
        frame(TickEvent.Phase.END);
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(0, 192);
        // post returns true because the handler cancelled the event, and the far plane has been
        // pushed past the 192 it was given.
        assertTrue(MinecraftForge.EVENT_BUS.post(fog));
        assertTrue(fog.getFarPlaneDistance() > 192);
        mc.f_91063_.m_109153_().setPosition(new Vec3(0, 64, 200));
        frame(TickEvent.Phase.END);
        // At 200 blocks the 128-block box around the camera no longer reaches the dragon, so the
        // new frame clears the flag and the fog event goes through.
        assertFalse(MinecraftForge.EVENT_BUS.post(new ViewportEvent.RenderFog(0, 192)));
    }

    List<Long> draw(EntityRenderer<EntityExecutordragon> renderer, EntityExecutordragon dragon, float partialTick) {
        List<Long> out = new ArrayList<>();
        // The buffer source hands back a consumer that records each vertex's x, y and z rounded to
        // thousandths, so two poses can be compared as plain lists.
        renderer.m_7392_(dragon, 0, partialTick, new PoseStack(),
                type -> (x, y, z) -> out.addAll(List.of(Math.round(x * 1e3), Math.round(y * 1e3), Math.round(z * 1e3))), 0);
        return out;
    }

    @Test
    void dragonModelPosesFromTickedPositionsAndDrawsParts() {
        var type = EntityInit.EXECUTORDRAGON.get();
        var renderer = ExampleHost.renderer(type);
        // A second renderer draws the far dragon, so nothing held in one renderer or its model is
        // shared between the two dragons.
        var farRenderer = ExampleHost.renderer(type);
        var dragon = ExampleHost.spawn(type, mc.f_91073_, 0, 64, 0);
        var far = ExampleHost.spawn(type, mc.f_91073_, 500, 64, 0);
        List<Long> first = draw(renderer, dragon, 1), last = draw(farRenderer, far, 1);
        for (int t = 1; t < 12; t++) {
            // Each tick raises the dragon to 64 + t² and moves it one block along z, so its height
            // changes by a different amount every tick.
            dragon.m_6027_(0, 64 + t * t, t);
            far.m_6027_(500, 64 + t * t, t);
            mc.f_91073_.tickEntities();
            List<Long> now = draw(renderer, dragon, 0);
            // A tick's pose runs on from the last frame and ignores world X.
            if (t > 1) assertEquals(last, now);
            assertEquals(now, draw(farRenderer, far, 0));
            // last holds this tick's frame at partial tick 1, which the next tick's frame at
            // partial tick 0 is expected to equal.
            last = draw(renderer, dragon, 1);
            assertEquals(last, draw(farRenderer, far, 1));
        }
        // More than sixty numbers means at least twenty-one vertices were drawn.
        assertTrue(first.size() > 60);
        // The pose after the ticks differs from the first one, so the movement reached the model.
        assertNotEquals(first, last);
    }

    @Test
    void clientTitanSpawnsParticlesOnEvenTicks() {
        ExampleHost.spawn(EntityInit.EXECUTORDRAGON.get(), mc.f_91073_, 0, 64, 0);
        mc.f_91073_.tickEntities();
        // No particles appear after the first tick.
        assertEquals(0, mc.f_91073_.particles.size());
        mc.f_91073_.tickEntities();
        // The second tick adds six particles, each within two blocks of the dragon's X and between
        // heights 64 and 68.
        assertEquals(6, mc.f_91073_.particles.size());
        mc.f_91073_.particles.forEach(p -> assertTrue(Math.abs(p[0]) <= 2 && p[1] >= 64 && p[1] <= 68));
    }
}
