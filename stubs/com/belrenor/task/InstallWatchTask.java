// Stand-in for the belrenor SDK's install watch, not carried in this app: the offer is watched.
package com.belrenor.task;

import com.belrenor.basead.model.AdOffer;

public final class InstallWatchTask implements Runnable {
    public final InstallTracker tracker;
    public final AdOffer offer;

    public InstallWatchTask(InstallTracker tracker, AdOffer offer) {
        this.tracker = tracker;
        this.offer = offer;
    }

    @Override
    public void run() {
        tracker.watched.add(offer);
    }
}
