// Stand-in for the belrenor SDK's display helper: the screen size in pixels.
package com.belrenor.util;

import android.content.Context;

public final class DisplayUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
