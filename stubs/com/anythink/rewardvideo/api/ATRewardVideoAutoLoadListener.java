// Stand-in for the AnyThink ad SDK's com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener (the SDK can't be had).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
