package com.lorradex.zn;

import android.content.Context;

/**
 * Converts design units to pixels of the current display.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Rounds to the nearest pixel, so 1.5 dp at density 1.0 gives 2.
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel; 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
