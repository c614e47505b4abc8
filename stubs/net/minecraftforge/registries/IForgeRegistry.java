/* Stand-in for Forge 47, not its own class. */
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {}
