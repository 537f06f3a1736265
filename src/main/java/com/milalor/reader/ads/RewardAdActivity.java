package com.milalor.reader.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;

import ads.session.RewardAdResult;
import ads.session.RewardCallbacks;
import ads.session.RewardEventListener;
import ads.session.RewardTaskRunnable;
import app.comics.ComicLoaderTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the reward video that AdController starts once the ad is ready. It shows the ad with RewardEventListener,
 * hands itself to RewardCallbacks.onShown when play starts, retries the load every second (RewardTaskRunnable mode 0)
 * until the ad shows or 15 s pass (mode 1), and delivers one RewardAdResult when it finishes.
 */
public final class RewardAdActivity extends Activity implements ATRewardVideoAutoLoadListener {
    public static int classState;

    /**
     * Main-looper handler, so retries and the timeout run on the UI thread with the ad callbacks.
     * finishWithResult clears every post on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lazy placementId = LazyKt.lazy(new ComicLoaderTask(this, 5));
    /**
     * Set once by finishWithResult; after that no retry shows the ad and no second result is
     * delivered.
     */
    public boolean closing;
    /**
     * Set when play starts, so later load callbacks do not show the ad a second time.
     */
    public boolean adShown;
    public boolean rewarded;
    public boolean clicked;
    public boolean playStarted;
    public String targetPackage;

    /**
     * The stand-in ad info names no advertised app, so there is no package to hand on.
     */
    public static String extractTargetPackage(RewardAdActivity activity, ATAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 15 s timeout is posted before the first attempt, so it also bounds the one-second
        // retries.
        this.handler.postDelayed(new RewardTaskRunnable(this, 1), 15000L);
        showWhenReady();
    }

    public final void showWhenReady() {
        if (this.closing || this.adShown) {
            return;
        }
        String id = (String) this.placementId.getValue();
        if (ATRewardVideoAutoAd.isAdReady(id)) {
            ATRewardVideoAutoAd.show(this, id, new RewardEventListener(this));
        } else {
            // Not ready yet: look again in one second. The load callbacks can also call in
            // earlier.
            this.handler.postDelayed(new RewardTaskRunnable(this, 0), 1000L);
        }
    }

    @Override
    public void onRewardVideoAutoLoaded(String placementId) {
        showWhenReady();
    }

    @Override
    public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
        adError.getFullErrorInfo();
        // A failed load does not end the flow; it keeps retrying until the 15 s timeout closes it.
        showWhenReady();
    }

    public final void handlePlayStart() {
        this.adShown = true;
        Function1 onShown;
        // The callback is read under the lock but invoked outside it, so onShown never runs while
        // LOCK is held.
        synchronized (RewardCallbacks.LOCK) {
            onShown = RewardCallbacks.onShown;
        }
        if (onShown != null) {
            onShown.invoke(this);
        }
    }

    public final void finishWithResult() {
        // Reached from the ad events, the timeout and onDestroy; only the first call delivers a
        // result.
        if (this.closing) {
            return;
        }
        this.closing = true;
        // Drops pending retries and the timeout so none of them fires after the result is out.
        this.handler.removeCallbacksAndMessages(null);
        RewardCallbacks.LOCK.deliverResult(new RewardAdResult(this.rewarded, this.clicked, this.targetPackage));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closing the activity any other way still delivers exactly one result.
        finishWithResult();
        super.onDestroy();
    }
}
