/* Stand-in for Forge 47, not its own class. */
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The example host plays a client with its integrated server. */
    public static Dist dist = Dist.CLIENT;
}
