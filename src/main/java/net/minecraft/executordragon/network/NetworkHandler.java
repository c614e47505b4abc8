/*
 * The mod's network channel, executordragon:main. Boss-bar packets go from the server to one
 * player at a time.
 */
package net.minecraft.executordragon.network;

import net.minecraft.executordragon.ExecutordragonMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * The same string serves as the version each side offers and as the only one it accepts, so
     * client and server connect only when both carry the same value. A change to any packet layout
     * should come with a new value here.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ExecutordragonMod.MODID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids are handed out in call order, so the sync packet is 0 and the remove packet 1. Both
        // sides must register the same classes in the same order.
        int id = 0;
        CHANNEL.registerMessage(id++, S2CBossBarSyncPacket.class, S2CBossBarSyncPacket::encode,
                S2CBossBarSyncPacket::decode, S2CBossBarSyncPacket::handle);
        CHANNEL.registerMessage(id++, S2CBossBarRemovePacket.class, S2CBossBarRemovePacket::encode,
                S2CBossBarRemovePacket::decode, S2CBossBarRemovePacket::handle);
    }

    /**
     * The parameter is an Object so either packet class fits; only the classes registered above
     * can be encoded on this channel.
     */
    public static void sendToPlayer(Object packet, ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
