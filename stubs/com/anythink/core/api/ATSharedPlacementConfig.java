// Stand-in for the AnyThink SDK's shared placement settings (public API), which the app does not
// carry: the local extras given per ad format.
package com.anythink.core.api;

import java.util.Map;

public class ATSharedPlacementConfig {
    public Map<String, Object> nativeLocalExtra;
    public Map<String, Object> rewardVideoLocalExtra;
    public Map<String, Object> bannerLocalExtra;
    public Map<String, Object> interstitialLocalExtra;
    public Map<String, Object> splashLocalExtra;

    public Map<String, Object> getNativeLocalExtra() {
        return nativeLocalExtra;
    }

    public Map<String, Object> getRewardVideoLocalExtra() {
        return rewardVideoLocalExtra;
    }

    public Map<String, Object> getBannerLocalExtra() {
        return bannerLocalExtra;
    }

    public Map<String, Object> getInterstitialLocalExtra() {
        return interstitialLocalExtra;
    }

    public Map<String, Object> getSplashLocalExtra() {
        return splashLocalExtra;
    }
}
