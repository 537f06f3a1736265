// Stand-in for the belrenor SDK's load-result tracking upload, not carried in this app: the
// tracking service is not rebuilt; each report is logged.
package com.belrenor.stats;

import android.util.Log;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.report.LoadTracker;

public final class LoadResultReporter {
    public static void report(AdOffer offer, PlacementInfo placement, String requestType, LoadTracker.Record record, boolean ok, int materialType) {
        Log.i("LoadResultReporter", "ok=" + ok + " type=" + requestType + " material=" + materialType
                + " data=" + record.dataLoadedTime + " finish=" + record.finishTime);
    }
}
