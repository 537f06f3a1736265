// Stand-in for the belrenor SDK's template-load tracking upload, not carried in this app: the
// tracking service is not rebuilt; each report is logged.
package com.belrenor.report;

import android.util.Log;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;

public final class TemplateLoadReporter {
    public static void reportTemplateLoad(AdOffer offer, PlacementInfo placement, boolean ok, long elapsed, int reason, String message, long loadTime, String templateUrl) {
        Log.i("TemplateLoadReporter", "ok=" + ok + " reason=" + reason + " elapsed=" + elapsed + " " + message + " " + templateUrl);
    }
}
