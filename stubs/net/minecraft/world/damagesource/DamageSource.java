/* Stand-in for Minecraft 1.20.1, not the game's class: only the members this mod calls, by SRG name. */
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {}
