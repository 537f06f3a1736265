// Stand-in for the belrenor SDK's install check, not carried in this app: watched offers whose
// package is now installed are reported.
package com.belrenor.task;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.util.DensityUtil;

public final class InstallCheckTask implements Runnable {
    public final InstallTracker tracker;

    public InstallCheckTask(InstallTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        for (AdOffer offer : tracker.watched) {
            if (SDKContext.getInstance().getContext() != null && DensityUtil.isInstalled(SDKContext.getInstance().getContext(), offer.packageName)) {
                tracker.watched.remove(offer);
                tracker.reported.add(offer);
            }
        }
    }
}
