/*
 * Server to client: every value of one boss bar, keyed by the boss's UUID.
 */
package net.minecraft.executordragon.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.executordragon.bossbar.BossBarManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * The public final fields are copied one by one into a BossBarData by BossBarManager.update. The
 * packet itself is never kept.
 */
public class S2CBossBarSyncPacket {
    public final UUID entityId;
    public final float currentHealth;
    public final float maxHealth;
    public final String name;
    /**
     * The colour is sent as three full ints, and update builds a fresh rgb array from them on
     * every packet.
     */
    public final int r, g, b;
    public final int mood;
    public final String moodKey;
    public final float stamina;
    public final float maxStamina;
    public final boolean canRenderStamina;
    public final boolean rainbowMode;
    public final String rainbowHealthText;

    public S2CBossBarSyncPacket(UUID entityId, float currentHealth, float maxHealth, String name,
                                int r, int g, int b, int mood, String moodKey,
                                float stamina, float maxStamina, boolean canRenderStamina,
                                boolean rainbowMode, String rainbowHealthText) {
        this.entityId = entityId;
        this.currentHealth = currentHealth;
        this.maxHealth = maxHealth;
        this.name = name;
        this.r = r;
        this.g = g;
        this.b = b;
        this.mood = mood;
        this.moodKey = moodKey;
        this.stamina = stamina;
        this.maxStamina = maxStamina;
        this.canRenderStamina = canRenderStamina;
        this.rainbowMode = rainbowMode;
        this.rainbowHealthText = rainbowHealthText;
    }

    /**
     * This write order is the wire format: fourteen values, starting with the UUID, which decode
     * must read in exactly the same order and types.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130077_(entityId);
        buf.writeFloat(currentHealth);
        buf.writeFloat(maxHealth);
        buf.m_130070_(name);
        buf.writeInt(r);
        buf.writeInt(g);
        buf.writeInt(b);
        buf.writeInt(mood);
        buf.m_130070_(moodKey);
        buf.writeFloat(stamina);
        buf.writeFloat(maxStamina);
        buf.writeBoolean(canRenderStamina);
        buf.writeBoolean(rainbowMode);
        buf.m_130070_(rainbowHealthText);
    }

    public static S2CBossBarSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the reads follow the constructor's parameter
        // order, and that order matches encode. Reordering either the constructor or encode
        // without the other scrambles the fields.
        return new S2CBossBarSyncPacket(buf.m_130259_(), buf.readFloat(), buf.readFloat(), buf.m_130277_(),
                buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.m_130277_(),
                buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readBoolean(), buf.m_130277_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The update is queued so the manager's map only changes on the main thread. The first
        // packet for a UUID also sets the indicator's start, and any later packet with lower
        // health counts as a hit.
        ctx.get().enqueueWork(() -> BossBarManager.getInstance().update(this));
        ctx.get().setPacketHandled(true);
    }
}
