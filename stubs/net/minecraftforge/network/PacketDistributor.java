/* Stand-in for Forge 47, not its own class. */
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/**
 * with() reads the supplier here; Forge, at send.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(input.get()); }

    public static class PacketTarget {
        public final Object target;

        PacketTarget(Object target) { this.target = target; }
    }
}
