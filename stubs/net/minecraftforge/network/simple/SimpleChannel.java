/* Stand-in for Forge 47, not its own class. */
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Encodes each message to bytes behind its index byte; the target player's client side decodes and handles them. */
public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Integer> indexByType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        byIndex.put(index, new Message<>(encoder, decoder, handler));
        indexByType.put(type, index);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Integer index = indexByType.get(message.getClass());
        if (index == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
        ByteBuf bytes = Unpooled.buffer();
        bytes.writeByte(index);
        ((Message<M>) byIndex.get(index)).encoder.accept(message, new FriendlyByteBuf(bytes));
        // Bytes are queued on the target player's pendingPackets and decoded when that queue runs,
        // not sent over a connection as in Forge.
        byte[] wire = ByteBufUtil.getBytes(bytes);
        ((ServerPlayer) target.target).pendingPackets.add(() -> receive(wire));
    }

    private void receive(byte[] wire) {
        ByteBuf bytes = Unpooled.wrappedBuffer(wire);
        handle(byIndex.get((int) bytes.readByte()), new FriendlyByteBuf(bytes));
    }

    private <M> void handle(Message<M> message, FriendlyByteBuf bytes) {
        NetworkEvent.Context context = new NetworkEvent.Context();
        message.handler.accept(message.decoder.apply(bytes), () -> context);
    }
}
