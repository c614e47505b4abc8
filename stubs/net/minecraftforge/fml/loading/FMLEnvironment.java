/* Stand-in for Minecraft Forge 47 (1.20.1), not Forge's class: only the members this mod calls. */
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The example host plays a client with its integrated server. */
    public static Dist dist = Dist.CLIENT;
}
