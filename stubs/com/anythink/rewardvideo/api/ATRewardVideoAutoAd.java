// Stand-in for the AnyThink ad SDK's com.anythink.rewardvideo.api.ATRewardVideoAutoAd: the ad service is not rebuilt.
// It serves the reward placement named in the app's vest/vest.dat (read through VestConfigLoader): init reports it
// loaded; show starts the video on the main thread and, when it has played VIDEO_MILLIS, ends it, rewards and closes.
// closeShownAd() is the viewer closing the video before its end (closed, no reward). An unknown or blank id fails through
// the listener's error callback; an activity that is finishing has no window to show in, so nothing shows.
package com.anythink.rewardvideo.api;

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

public class ATRewardVideoAutoAd {
    static final long VIDEO_MILLIS = 15000L;
    static final Set<String> loaded = Collections.synchronizedSet(new HashSet<>());
    static Handler playingOn;
    static Runnable playing;
    static Runnable closeEarly;

    static AdError unknown(String placementId) {
        return new AdError("4001", "Placement not served: " + placementId);
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        SiteInfo info = VestConfigLoader.readVestFile(context);
        for (String placementId : placementIds) {
            boolean served = info != null && placementId != null && !placementId.trim().isEmpty() && placementId.equals(info.rewardId);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (served) {
                    loaded.add(placementId);
                    listener.onRewardVideoAutoLoaded(placementId);
                } else {
                    listener.onRewardVideoAutoLoadFail(placementId, unknown(placementId));
                }
            });
        }
    }

    public static boolean isAdReady(String placementId) {
        return loaded.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            ATAdInfo adInfo = new ATAdInfo();
            if (!isAdReady(placementId)) {
                listener.onRewardedVideoAdPlayFailed(unknown(placementId), adInfo);
                return;
            }
            listener.onRewardedVideoAdPlayStart(adInfo);
            Runnable end = () -> {
                playing = null;
                listener.onRewardedVideoAdPlayEnd(adInfo);
                listener.onReward(adInfo);
                listener.onRewardedVideoAdClosed(adInfo);
            };
            playingOn = handler;
            playing = end;
            closeEarly = () -> listener.onRewardedVideoAdClosed(adInfo);
            handler.postDelayed(end, VIDEO_MILLIS);
        });
    }

    public static void closeShownAd() {
        Runnable end = playing;
        if (end == null) {
            return;
        }
        playing = null;
        playingOn.removeCallbacks(end);
        closeEarly.run();
    }
}
