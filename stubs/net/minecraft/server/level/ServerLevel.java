/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

public class ServerLevel extends Level {
    /** An entity type's default tracking range: five chunks. */
    private static final double TRACKING_RANGE = 80.0D;
    public final PersistentEntitySectionManager<Entity> f_143244_ = new PersistentEntitySectionManager<>(entities);
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

    public ServerLevel() { super(false); }

    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof ServerPlayer player && filter.test(player)) players.add(player);
        }
        return players;
    }

    /** Ticks, then lets players start or stop tracking each entity as they come within or leave its range. */
    @Override
    public void tickEntities() {
        super.tickEntities();
        for (Entity entity : entities) {
            if (!(entity instanceof ServerPlayer)) seenBy.putIfAbsent(entity, new HashSet<>());
        }
        List<ServerPlayer> players = m_8795_(p -> true);
        for (Map.Entry<Entity, Set<ServerPlayer>> tracked : seenBy.entrySet()) {
            Entity entity = tracked.getKey();
            for (ServerPlayer player : players) {
                // Uses one range for every entity type, where Minecraft uses each type's own
                // tracking range.
                boolean near = !entity.m_213877_() && player.m_20280_(entity) < TRACKING_RANGE * TRACKING_RANGE;
                if (near && tracked.getValue().add(player)) entity.m_6457_(player);
                else if (!near && tracked.getValue().remove(player)) entity.m_6452_(player);
            }
        }
        seenBy.keySet().removeIf(Entity::m_213877_);
    }
}
