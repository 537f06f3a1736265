// Stand-in for the belrenor SDK's view metrics of a tracking event, not carried in this app.
package com.belrenor.metrics;

import com.belrenor.placement.PlacementInfo;

public final class ViewMetrics {
    public final PlacementInfo placement;
    public final String extra;
    public int width;
    public int height;
    public int screenX;
    public int screenY;
    public long startTime;

    public ViewMetrics(PlacementInfo placement, String extra) {
        this.placement = placement;
        this.extra = extra;
    }
}
