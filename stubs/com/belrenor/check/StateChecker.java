// Stand-in for the belrenor SDK's state check: whether the ad's type is the one its setting names.
package com.belrenor.check;

import java.util.Objects;

public final class StateChecker {
    public static boolean isEqual(Object adType, Object adSetting) {
        return Objects.equals(adType, adSetting);
    }
}
