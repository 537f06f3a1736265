// Stand-in for the AnyThink SDK's tracking reporter, which the app does not carry (the report
// service is not rebuilt): each tracked step is written to the log.
package com.anythink.core.common.track;

import android.util.Log;

import com.anythink.core.api.ATAdRequest;

public final class StrategyTracker {
    private static final String TAG = "StrategyTracker";

    public static void trackStrategyLoad(String requestId, int domainType, String domain, int source, long start, long cost, boolean fromCdn, Object reportParams) {
        Log.d(TAG, "strategy " + requestId + " domainType=" + domainType + " domain=" + domain + " source=" + source + " start=" + start + " cost=" + cost + " cdn=" + fromCdn);
    }

    public static void trackRequestSuccess(String key, String placementId, long start, long end, long cost, ATAdRequest request) {
        Log.d(TAG, key + " ok " + placementId + " cost=" + cost);
    }

    public static void trackRequestFailure(String key, String code, String msg, String url, String placementId, String extra1, String extra2, ATAdRequest request) {
        Log.d(TAG, key + " failed " + placementId + " " + code + " " + msg + " " + url);
    }

    public static void trackCacheChange(String placementId, String level, String key, String oldValue, String newValue) {
        Log.d(TAG, "cache " + level + " " + placementId + " " + key + ": " + oldValue + " -> " + newValue);
    }

    public static void trackError(String message, String detail, String extra) {
        Log.e(TAG, message + " " + detail);
    }
}
