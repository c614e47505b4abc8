/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {}
