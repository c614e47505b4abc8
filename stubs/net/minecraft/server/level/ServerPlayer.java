/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** Stands in for the player's connection: each entry decodes and handles one packet on the client side. */
    public final List<Runnable> pendingPackets = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(EntityType.f_20532_, level); }
}
