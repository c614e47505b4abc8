/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.util;

public class Mth {
    public static final float f_14374_ = (float) Math.PI;
    public static final float f_144833_ = f_14374_ / 180.0F;

    /**
     * Exact Math.sin here, unlike Minecraft's Mth, which reads a precomputed table and so differs
     * slightly.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static float m_14089_(float value) { return (float) Math.cos(value); }
    public static int m_14107_(double value) { return (int) Math.floor(value); }
    public static double m_14008_(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    /** Wraps an angle in degrees into [-180, 180). */
    public static double m_14175_(double degrees) {
        double wrapped = degrees % 360.0D;
        if (wrapped >= 180.0D) wrapped -= 360.0D;
        if (wrapped < -180.0D) wrapped += 360.0D;
        return wrapped;
    }

    public static float m_14177_(float degrees) { return (float) m_14175_(degrees); }
}
