/*
 * The colour cycle of a rainbow boss bar: the hue turns with time, and each band (one per rainbow
 * bar on screen) starts further round the colour wheel.
 */
package net.minecraft.executordragon.bossbar;

public final class RainbowGradient {
    public static final RainbowGradient DEFAULT = new RainbowGradient(90.0F, 60.0F);

    private final float degreesPerSecond;
    private final float bandSpacing;

    public RainbowGradient(float degreesPerSecond, float bandSpacing) {
        this.degreesPerSecond = degreesPerSecond;
        this.bandSpacing = bandSpacing;
    }

    /** The hue in degrees, in [0, 360), for the given band after the given seconds, shifted by the offset. */
    public static float hue(RainbowGradient gradient, int band, double seconds, float offsetDeg) {
        double hue = seconds * gradient.degreesPerSecond + band * gradient.bandSpacing + offsetDeg;
        return (float) (((hue % 360.0D) + 360.0D) % 360.0D);
    }
}
