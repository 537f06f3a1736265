// Stand-in for the belrenor SDK's installed report, not carried in this app: the offer is reported.
package com.belrenor.task;

import com.belrenor.basead.model.AdOffer;

public final class InstalledReportTask implements Runnable {
    public final InstallTracker tracker;
    public final AdOffer offer;

    public InstalledReportTask(InstallTracker tracker, AdOffer offer) {
        this.tracker = tracker;
        this.offer = offer;
    }

    @Override
    public void run() {
        tracker.reported.add(offer);
    }
}
