/*
 * Listener for the load-then-show interstitial path in AdController.showInterstitial. When the ad
 * loads, it shows it unless the run already ended or the activity is finishing. Load failure,
 * video error and close all end the run through finishOnce, sharing the finished flag and timeout
 * holder with TimeoutRunnable mode 1. The 15-second timeout stays pending until one of these
 * fires.
 */
package ads.session;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ExInterstitialListener implements ATInterstitialExListener {
    public final Ref.BooleanRef finished;
    /**
     * Kept so onInterstitialAdLoaded can show the very instance it loaded, on this activity.
     */
    public final Activity activity;
    public final ATInterstitial interstitial;
    public final Ref.ObjectRef timeout;
    public final AdController host;
    public final Function0 onFinished;

    public ExInterstitialListener(Ref.BooleanRef finished, Activity activity, ATInterstitial aTInterstitial, Ref.ObjectRef timeout, AdController host, Function0 onFinished) {
        this.finished = finished;
        this.activity = activity;
        this.interstitial = aTInterstitial;
        this.timeout = timeout;
        this.host = host;
        this.onFinished = onFinished;
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean z) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
        Intrinsics.checkNotNullParameter(aTNetworkConfirmInfo, "confirmInfo");
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdClicked(ATAdInfo aTAdInfo) {
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdClose(ATAdInfo aTAdInfo) {
        // Normal end of the run; a no-op if the timeout already fired.
        AdController.finishOnce(this.finished, this.timeout, this.host, this.onFinished);
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdLoadFail(AdError adError) {
        adError.getFullErrorInfo();
        // Ends the run as soon as loading fails instead of waiting out the timeout, and removes
        // the pending timeout.
        AdController.finishOnce(this.finished, this.timeout, this.host, this.onFinished);
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdLoaded() {
        // If the timeout already fired, the caller has moved on, so a late load is not shown. If
        // only the activity is finishing, nothing ends the run here; the pending 15-second timeout
        // ends it instead.
        if (!this.finished.element && !this.activity.isFinishing()) {
            this.interstitial.show(this.activity);
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdReward(ATAdInfo aTAdInfo) {
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdShow(ATAdInfo aTAdInfo) {
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdVideoEnd(ATAdInfo aTAdInfo) {
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdVideoError(AdError adError) {
        adError.getFullErrorInfo();
        // A playback error after showing ends the run the same way as a close.
        AdController.finishOnce(this.finished, this.timeout, this.host, this.onFinished);
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdVideoStart(ATAdInfo aTAdInfo) {
    }
}
