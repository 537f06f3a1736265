// Stand-in for the belrenor SDK's event tracking upload, not carried in this app: the tracking
// service is not rebuilt; each event is logged.
package com.belrenor.adtouch;

import android.util.Log;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.metrics.ViewMetrics;
import com.belrenor.placement.PlacementInfo;

public final class AdTracker {
    public static void track(int event, AdOffer offer, ViewMetrics metrics) {
        Log.i("AdTracker", "event=" + event + " offer=" + offer.id);
    }

    public static void report(AdOffer offer, PlacementInfo placement, int mode, boolean flag, int count, String extra, int position, int type) {
        Log.i("AdTracker", "report offer=" + offer.id + " mode=" + mode + " type=" + type);
    }
}
