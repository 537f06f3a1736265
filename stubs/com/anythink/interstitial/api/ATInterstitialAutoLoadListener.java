// Stand-in for the AnyThink ad SDK's com.anythink.interstitial.api.ATInterstitialAutoLoadListener (the SDK can't be had).
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
