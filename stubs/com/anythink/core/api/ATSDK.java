// Stand-in for the AnyThink SDK's public facade, which the app does not carry: build flags as settings
// (this is the international build, no network log).
package com.anythink.core.api;

public final class ATSDK {
    public static boolean cnSDK;
    public static boolean networkLogDebug;

    public static boolean isCnSDK() {
        return cnSDK;
    }

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }
}
