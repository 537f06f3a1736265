package com.anythink.core.common.v;

import android.content.Context;

/**
 * Resource lookups by name.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    /**
     * Returns the id of the view resource with that name in the package, or 0 when there is none.
     */
    public static int getViewId(Context context, String name, String packageName) {
        // A name lookup, slower than a compiled id; 0 is never a valid resource id.
        return context.getResources().getIdentifier(name, "id", packageName);
    }
}
