// Stand-in for the belrenor SDK's context holder: the host that starts the SDK stores its
// application context here.
package com.belrenor.sdk.core;

import android.content.Context;

public final class SDKContext {
    private static final SDKContext INSTANCE = new SDKContext();
    public Context context;

    public static SDKContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return this.context;
    }
}
