// Stand-in for the belrenor SDK's ad type table, not carried in this app: types count from 1.
package com.belrenor.types;

public final class AdTypes {
    public static int ordinal(int adType) {
        return adType - 1;
    }
}
