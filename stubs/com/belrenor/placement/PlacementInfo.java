// Stand-in for the belrenor SDK's placement (request) settings, not carried in this app: the fields
// its loaders, layers, preloaders and bid-token builder read. Formats: 0 native, 1 rewarded,
// 3 interstitial, 4 splash.
package com.belrenor.placement;

import com.belrenor.basead.model.AdConfig;

public class PlacementInfo {
    public String unitId;
    public String requestId;
    public String placementId;
    public int type;
    public int format;
    public int adFormat;
    public int level;
    public int requestMode;
    public boolean bidding;
    public int excludeRange;
    public int cappedRange;
    public int networkFirmId;
    public double bidFloor;
    public double placementBidFloor;
    public AdConfig adConfig;
}
