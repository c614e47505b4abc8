/* Stand-in for Minecraft Forge 47 (1.20.1), not Forge's class: only the members this mod calls. */
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {}
