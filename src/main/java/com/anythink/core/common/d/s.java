package com.anythink.core.common.d;

import android.content.Context;

/**
 * The SDK's shared state: the application context and the app id it was started with.
 */
public final class s {

    private static final s instance = new s();

    public Context context;
    public String appId;

    private s() {
    }

    public static s b() {
        return instance;
    }

    public Context g() {
        return context;
    }

    public String p() {
        return appId;
    }
}
