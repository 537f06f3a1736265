// Stand-in for the AnyThink ad SDK's com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener (the SDK can't be had).
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public abstract class ATRewardVideoAutoEventListener {
    public abstract void onRewardedVideoAdPlayStart(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdPlayEnd(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo);

    public abstract void onRewardedVideoAdClosed(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdPlayClicked(ATAdInfo adInfo);

    public abstract void onReward(ATAdInfo adInfo);

    public abstract void onRewardFailed(ATAdInfo adInfo);

    public abstract void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess);

    public abstract void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo);

    public abstract void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo);

    public abstract void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo);

    public abstract void onAgainReward(ATAdInfo adInfo);

    public abstract void onAgainRewardFailed(ATAdInfo adInfo);
}
