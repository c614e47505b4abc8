/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    void m_6174_(String name);
}
