// Stand-in for the AnyThink ad SDK's com.anythink.interstitial.api.ATInterstitialAutoEventListener (the SDK can't be had).
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public abstract class ATInterstitialAutoEventListener {
    public abstract void onInterstitialAdShow(ATAdInfo adInfo);

    public abstract void onInterstitialAdClicked(ATAdInfo adInfo);

    public abstract void onInterstitialAdClose(ATAdInfo adInfo);

    public abstract void onInterstitialAdVideoStart(ATAdInfo adInfo);

    public abstract void onInterstitialAdVideoEnd(ATAdInfo adInfo);

    public abstract void onInterstitialAdVideoError(AdError adError);

    public abstract void onInterstitialAdReward(ATAdInfo adInfo);

    public abstract void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo);
}
