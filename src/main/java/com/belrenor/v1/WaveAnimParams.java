package com.belrenor.v1;

/**
 * Centre and radius of the click-guide wave for one frame.
 */
public final class WaveAnimParams {
    /**
     * Immutable; each frame gets a new instance with its own values.
     */
    public final float centerX;
    public final float centerY;
    public final float radius;

    public WaveAnimParams(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }
}
