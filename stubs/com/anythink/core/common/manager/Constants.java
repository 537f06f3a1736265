// Stand-in for the AnyThink SDK's constants, which the app does not carry: the waterfall addresses
// are settings, empty until set; no host is known here.
package com.anythink.core.common.manager;

public final class Constants {
    public static final class Urls {
        public static String WATERFALL_URL = "";
        public static String ALT_WATERFALL_URL = "";
    }
}
