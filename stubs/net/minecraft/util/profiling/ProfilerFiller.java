/* Stand-in for Minecraft 1.20.1, not the game's class: only the members this mod calls, by SRG name. */
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    void m_6174_(String name);
}
