// Stand-in for the belrenor SDK's map helper, not carried in this app: a value as text, "" when
// absent.
package com.belrenor.utils;

import java.util.Map;

public final class MapUtils {
    public static String getString(String key, Map map) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }
}
