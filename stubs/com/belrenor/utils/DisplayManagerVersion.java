// Stand-in for the belrenor SDK's display-manager version constant, not carried in this app.
package com.belrenor.utils;

public final class DisplayManagerVersion {
    public static String get() {
        return "1";
    }
}
