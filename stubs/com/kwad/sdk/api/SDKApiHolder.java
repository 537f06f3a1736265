// Stand-in for the Kuaishou SDK's error reporter, not carried in this app: only the report call
// that com.kwad.sdk.api.util.ApiSafeRunnable makes; it logs the throwable.
package com.kwad.sdk.api;

import android.util.Log;

public final class SDKApiHolder {
    public static void report(Throwable th) {
        Log.w("SDKApiHolder", "reported", th);
    }
}
