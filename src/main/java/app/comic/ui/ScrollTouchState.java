/*
 * Holds ContinueScrollView's gesture state: the last finger y, the fired flag and the pixel
 * threshold.
 */
package app.comic.ui;

public final class ScrollTouchState {
    public float lastY;
    public boolean pastEnd;
    public final float threshold;

    public ScrollTouchState(float threshold) {
        this.threshold = threshold;
    }
}
