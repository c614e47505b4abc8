/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys need no defining first here, unlike Minecraft.
 */
public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key); }
}
