// Stand-in for the AnyThink SDK's server addresses, which the app does not carry: settings, empty
// until the program that starts the SDK (or a test) sets them; no host is known here.
package com.anythink.core.common;

public final class DomainProvider {
    private static final DomainProvider instance = new DomainProvider();
    public static String mainDomain = "";
    public static String backupDomain = "";
    public static String strategyUrl = "";
    public static String sdkCustomUrl = "";
    public static boolean alternateUrls;

    public static DomainProvider getInstance() {
        return instance;
    }

    public static String getDomain(boolean main) {
        return main ? mainDomain : backupDomain;
    }

    public static String getStrategyUrl() {
        return strategyUrl;
    }

    public static String getSdkCustomUrl() {
        return sdkCustomUrl;
    }

    public static boolean useAlternateUrls() {
        return alternateUrls;
    }
}
