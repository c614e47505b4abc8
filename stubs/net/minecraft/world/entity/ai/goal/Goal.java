/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.world.entity.ai.goal;

/** Movement and looking are not simulated: goals that need them never run. */
public class Goal {
    public boolean m_8036_() { return false; }
    public void m_8037_() {}
}
