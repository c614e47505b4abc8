/*
 * Server to client: drop the boss bar of the entity with this UUID.
 */
package net.minecraft.executordragon.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.executordragon.bossbar.BossBarManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2CBossBarRemovePacket {
    public final UUID entityId;

    public S2CBossBarRemovePacket(UUID entityId) {
        this.entityId = entityId;
    }

    public void encode(FriendlyByteBuf buf) {
        // The UUID is the whole payload, and decode reads it back the same way.
        buf.m_130077_(entityId);
    }

    public static S2CBossBarRemovePacket decode(FriendlyByteBuf buf) {
        return new S2CBossBarRemovePacket(buf.m_130259_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The removal is queued onto the main thread because BossBarManager's LinkedHashMap is not
        // synchronized and the HUD reads it there. Removing a UUID that has no bar changes
        // nothing.
        ctx.get().enqueueWork(() -> BossBarManager.getInstance().remove(entityId));
        // The packet is marked handled at once, even though the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
