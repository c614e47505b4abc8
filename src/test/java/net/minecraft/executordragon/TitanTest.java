/*
 * Server-side tests of the behaviour EntityExecutordragon inherits from EntityTitan: registration,
 * goals, the periodic field sweep, melee, refused damage, boss-bar syncing and forceAddEntity.
 * Each test loads the mod, clears the boss bars, sets a fresh client level and spawns one dragon
 * at 0, 64, 0 in the test instance's own server level. Players join that level at a chosen z, so
 * each distance to the dragon is simply that z. Packets sent to a player wait in pendingPackets
 * until the test runs them.
 */
package net.minecraft.executordragon;

import static host.ExampleHost.VILLAGER;
import static host.ExampleHost.spawn;
import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import host.ExampleHost.Villager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.executordragon.bossbar.BossBarData;
import net.minecraft.executordragon.bossbar.BossBarManager;
import net.minecraft.executordragon.client.model.ModelExecutordragon;
import net.minecraft.executordragon.entity.EntityTitan;
import net.minecraft.executordragon.entity.EntityUrLightning;
import net.minecraft.executordragon.entity.god.EntityExecutordragon;
import net.minecraft.executordragon.init.EntityInit;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TitanTest {
    ServerLevel level = new ServerLevel();
    EntityExecutordragon dragon;

    @BeforeEach
    void start() {
        ExampleHost.loadMod();
        BossBarManager.getInstance().clear();
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        dragon = spawn(EntityInit.EXECUTORDRAGON.get(), level, 0, 64, 0);
    }

    ServerPlayer player(double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6027_(0, 64, z);
        // The player has to be added to the level for the Titan's searches of that level to find
        // it.
        level.m_7967_(player);
        return player;
    }

    void tick(int times) { for (int i = 0; i < times; i++) level.tickEntities(); }

    @Test
    void modStartRegistersTypesAttributesAndRenderers() {
        assertEquals(100.0, dragon.m_21133_(Attributes.f_22281_));
        // Witherzilla's 16 is the plain mob default that ExecutordragonMod registers for it; the
        // dragon's value for the same attribute is 64, as checked below.
        assertEquals(16.0, spawn(EntityInit.WITHERZILLA.get(), level, 0, 0, 0).m_21133_(Attributes.f_22277_));
        // There are three renderers because each of the three entity types has one.
        assertEquals(3, ExampleHost.renderers.size());
        assertTrue(ExampleHost.layers.containsKey(ModelExecutordragon.LAYER_LOCATION));
    }

    @Test
    void titanSpawnsWithGoals() {
        // The dragon spawns with five entries in one goal selector and three in the other.
        assertEquals(5, dragon.f_21345_.m_148105_().size());
        assertEquals(3, dragon.f_21346_.m_148105_().size());
        assertEquals(64.0, dragon.m_21133_(Attributes.f_22277_));
    }

    @Test
    void fieldSweepEveryTenthTickKillsOrdinaryMobsOnly() {
        ServerPlayer player = player(30);
        EntityTitan other = spawn(EntityInit.EXECUTORDRAGON.get(), level, 60, 64, 0);
        // The player is at z 30 and the other Titan at x 60; the villagers stand 90 and 110 blocks
        // the other way.
        Villager near = spawn(VILLAGER, level, 0, 64, -90), far = spawn(VILLAGER, level, 0, 64, -110);
        tick(9);
        // After nine ticks the near villager is still alive, so the sweep has not run yet.
        assertTrue(near.m_6084_());
        tick(1);
        // The tenth tick kills it.
        assertFalse(near.m_6084_());
        // It was killed the way AttackUtil does it: the field setDead sets is true, the entity is
        // removed, and its death handling ran exactly once.
        assertTrue(near.f_20890_ && near.m_213877_());
        assertEquals(1, near.deaths);
        // The villager at 110, the player and both Titans all survive the sweep.
        assertTrue(far.m_6084_() && player.m_6084_() && other.m_6084_() && dragon.m_6084_());
        EntityUrLightning bolt = (EntityUrLightning) level.entities.stream()
                .filter(e -> e instanceof EntityUrLightning).findFirst().orElseThrow();
        // The sweep spawns a single bolt, at the killed villager's z of -90.
        assertEquals(-90, bolt.m_20189_());
        assertEquals(1, level.entities.stream().filter(e -> e instanceof EntityUrLightning).count());
    }

    @Test
    void meleeKillsTargetButSparesPlayersTitansAndWitherzilla() {
        Villager bitten = spawn(VILLAGER, level, 2, 64, 0);
        tick(1);
        // A villager two blocks away dies on the first tick and runs its death handling once.
        assertFalse(bitten.m_6084_());
        assertEquals(1, bitten.deaths);
        var spared = java.util.List.of(player(3), spawn(EntityInit.WITHERZILLA.get(), level, 3, 64, 0),
                spawn(EntityInit.EXECUTORDRAGON.get(), level, 5, 64, 0));
        // For the player, the Witherzilla and the other Titan, m_7327_ still returns true, yet all
        // three stay alive.
        spared.forEach(e -> assertTrue(dragon.m_7327_(e)));
        spared.forEach(e -> assertTrue(e.m_6084_()));
    }

    @Test
    void damageRefusedAndKnockbackCutToATenth() {
        // A hit of 1000 is refused: the call returns false and health stays at its maximum.
        assertFalse(dragon.m_6469_(dragon.m_269291_().m_269264_(), 1000.0F));
        assertEquals(dragon.m_21233_(), dragon.m_21223_());
        dragon.m_147240_(0.4, 0.0, -1.0);
        // A strength of 0.4 along negative z leaves a z velocity of 0.04, a tenth of the strength.
        assertEquals(0.04, dragon.m_20184_().f_82481_, 1e-9);
    }

    @Test
    void syncReachesPlayersWithin128AndStopTrackingRemovesBar() {
        ServerPlayer tracking = player(70), broadcast = player(110), far = player(200);
        dragon.m_6593_(Component.m_237113_("Executor"));
        dragon.m_21153_(12.0F);
        tick(1);
        // On the first tick only the player at 70 gets a packet.
        assertEquals(1, tracking.pendingPackets.size());
        assertEquals(0, broadcast.pendingPackets.size());
        tick(9);
        // On the tenth tick every player within 128 gets one, so the player at 70 now has two, the
        // one at 110 has one and the one at 200 has none.
        assertEquals(2, tracking.pendingPackets.size());
        assertEquals(1, broadcast.pendingPackets.size());
        assertEquals(0, far.pendingPackets.size());
        tracking.pendingPackets.forEach(Runnable::run);
        BossBarData bar = BossBarManager.getInstance().getAllBars().iterator().next();
        assertEquals(dragon.m_20148_(), bar.entityId);
        assertEquals("Executor", bar.name);
        assertEquals(12.0F, bar.currentHealth);
        // The health was set to 12, but the bar's maximum stays 20.
        assertEquals(20.0F, bar.maxHealth);
        // Every bar from the Titan is coloured 180, 0, 0.
        assertArrayEquals(new int[]{180, 0, 0}, bar.rgb);
        tracking.pendingPackets.clear();
        tracking.m_6027_(0, 64, 500);
        tick(1);
        tracking.pendingPackets.forEach(Runnable::run);
        // After the player moves 500 blocks away, the packets from the next tick leave the manager
        // with no bars.
        assertTrue(BossBarManager.getInstance().getAllBars().isEmpty());
    }

    @Test
    void barNamedTitanWithoutCustomName() {
        ServerPlayer tracking = player(10);
        tick(1);
        tracking.pendingPackets.forEach(Runnable::run);
        // Without a custom name the bar is named Titan.
        assertEquals("Titan", BossBarManager.getInstance().getAllBars().iterator().next().name);
    }

    @Test
    void forceAddEntityOnlyOnServerLevel() {
        Villager added = VILLAGER.m_20615_(level);
        EntityTitan.forceAddEntity(added, level);
        // On a server level the entity is added to the level and marked as added to the world.
        assertTrue(level.entities.contains(added) && added.isAddedToWorld());
        ClientLevel client = new ClientLevel();
        Villager skipped = VILLAGER.m_20615_(client);
        EntityTitan.forceAddEntity(skipped, client);
        // On a client level it is neither added nor marked.
        assertFalse(client.entities.contains(skipped) || skipped.isAddedToWorld());
    }
}
