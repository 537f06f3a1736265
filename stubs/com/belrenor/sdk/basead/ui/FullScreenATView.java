// Stand-in for the belrenor SDK's full-screen ad view, not carried in this app: only the
// tracking call that app.task.UiTaskRunnable (kind 0) hands to it.
package com.belrenor.sdk.basead.ui;

import com.belrenor.basead.model.TrackingInfo;

public interface FullScreenATView {
    void handleTrackingInfo(TrackingInfo trackingInfo);
}
