/* Stand-in for Forge 47, not its own class. */
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
