// Stand-in for the AnyThink ad SDK's com.anythink.interstitial.api.ATInterstitialAutoAd: the ad service is not rebuilt.
// It serves the interstitial placement named in the app's vest/vest.dat (read through VestConfigLoader): init reports it
// loaded, show runs the ordinary sequence on the main thread (shown, video start and end, closed). An unknown or blank id
// fails through the listener's error callback; an activity that is finishing has no window to show in, so nothing shows.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.config.SiteInfo;
import app.config.VestConfigLoader;

public class ATInterstitialAutoAd {
    static final Set<String> loaded = Collections.synchronizedSet(new HashSet<>());

    static boolean served(Context context, String placementId) {
        SiteInfo info = VestConfigLoader.readVestFile(context);
        return info != null && placementId != null && !placementId.trim().isEmpty() && placementId.equals(info.interstitialId);
    }

    static AdError unknown(String placementId) {
        return new AdError("4001", "Placement not served: " + placementId);
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String placementId : placementIds) {
            boolean served = served(context, placementId);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (served) {
                    loaded.add(placementId);
                    listener.onInterstitialAutoLoaded(placementId);
                } else {
                    listener.onInterstitialAutoLoadFail(placementId, unknown(placementId));
                }
            });
        }
    }

    public static boolean isAdReady(String placementId) {
        return loaded.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (!isAdReady(placementId)) {
                listener.onInterstitialAdVideoError(unknown(placementId));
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
