// Stand-in for the AnyThink SDK's device helper, which the app does not carry: the system's HTTP user agent.
package com.anythink.core.common.utils;

public final class DeviceUtils {
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
