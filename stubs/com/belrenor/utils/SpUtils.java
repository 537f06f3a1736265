// Stand-in for the belrenor SDK's preference helper, not carried in this app.
package com.belrenor.utils;

import android.content.Context;

public final class SpUtils {
    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }
}
