// Stand-in for the belrenor SDK's event tracking upload, not carried in this app: the tracking
// service is not rebuilt; each event is logged.
package com.belrenor.adtouch;

import android.util.Log;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.metrics.ViewMetrics;

public final class AdTracker {
    public static void track(int event, AdOffer offer, ViewMetrics metrics) {
        Log.i("AdTracker", "event=" + event + " offer=" + offer.id);
    }
}
