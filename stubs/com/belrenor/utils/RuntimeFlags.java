// Stand-in for the belrenor SDK's runtime switches, not carried in this app: the bid-token timing
// extras are off unless switched on.
package com.belrenor.utils;

public final class RuntimeFlags {
    public static boolean tokenExtraEnabled;

    public static boolean isTokenExtraEnabled() {
        return tokenExtraEnabled;
    }
}
