/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.world.entity.monster;

public interface Enemy {}
