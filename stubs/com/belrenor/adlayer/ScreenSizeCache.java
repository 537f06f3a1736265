// Stand-in for the belrenor SDK's screen size cache: 0 until measured.
package com.belrenor.adlayer;

public final class ScreenSizeCache {
    private static final ScreenSizeCache INSTANCE = new ScreenSizeCache();
    public int screenWidth;
    public int screenHeight;

    public static ScreenSizeCache getInstance() {
        return INSTANCE;
    }
}
