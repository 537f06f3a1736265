// Stand-in for the AnyThink ad SDK's com.anythink.interstitial.api.ATInterstitial: the ad service is not rebuilt.
// load() serves the interstitial placement named in the app's vest/vest.dat (see ATInterstitialAutoAd) and fails for an
// unknown or blank id; show runs the ordinary sequence (shown, video start and end, closed) on the main thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitial {
    final Context context;
    final String placementId;
    ATInterstitialExListener listener;
    boolean loaded;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        boolean served = ATInterstitialAutoAd.served(context, placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) {
                loaded = true;
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(ATInterstitialAutoAd.unknown(placementId));
            }
        });
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (!loaded) {
                listener.onInterstitialAdVideoError(ATInterstitialAutoAd.unknown(placementId));
                return;
            }
            ATAdInfo adInfo = new ATAdInfo();
            listener.onInterstitialAdShow(adInfo);
            listener.onInterstitialAdVideoStart(adInfo);
            listener.onInterstitialAdVideoEnd(adInfo);
            listener.onInterstitialAdClose(adInfo);
        });
    }
}
