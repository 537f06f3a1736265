/*
 * Listener for the cached interstitial path in AdController.showInterstitial. Close and video
 * error both end the run through finishOnce, sharing the finished flag and timeout holder with
 * TimeoutRunnable mode 0, so whichever event comes first wins. All other events are ignored.
 */
package ads.session;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AutoInterstitialListener extends ATInterstitialAutoEventListener {
    /**
     * Shared with showInterstitial and the timeout runnable; true once the run has ended.
     */
    public final Ref.BooleanRef finished;
    public final Ref.ObjectRef timeout;
    public final AdController host;
    public final Function0 onFinished;

    public AutoInterstitialListener(Ref.BooleanRef finished, Ref.ObjectRef timeout, AdController host, Function0 onFinished) {
        this.finished = finished;
        this.timeout = timeout;
        this.host = host;
        this.onFinished = onFinished;
    }

    /**
     * Only validates its arguments; no confirmation logic is added here.
     */
    @Override // com.anythink.interstitial.api.ATInterstitialAutoEventListener
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
        Intrinsics.checkNotNullParameter(aTNetworkConfirmInfo, "confirmInfo");
    }

    @Override // com.anythink.interstitial.api.ATInterstitialAutoEventListener
    public final void onInterstitialAdClicked(ATAdInfo aTAdInfo) {
    }

    @Override // com.anythink.interstitial.api.ATInterstitialAutoEventListener
    public final void onInterstitialAdClose(ATAdInfo aTAdInfo) {
        // A close arriving after the timeout already fired does nothing, because finished is
        // already true.
        AdController.finishOnce(this.finished, this.timeout, this.host, this.onFinished);
    }

    @Override // com.anythink.interstitial.api.ATInterstitialAutoEventListener
    public final void onInterstitialAdReward(ATAdInfo aTAdInfo) {
    }

    @Override // com.anythink.interstitial.api.ATInterstitialAutoEventListener
    public final void onInterstitialAdShow(ATAdInfo aTAdInfo) {
    }

    @Override // com.anythink.interstitial.api.ATInterstitialAutoEventListener
    public final void onInterstitialAdVideoEnd(ATAdInfo aTAdInfo) {
    }

    @Override // com.anythink.interstitial.api.ATInterstitialAutoEventListener
    public final void onInterstitialAdVideoError(AdError adError) {
        adError.getFullErrorInfo();
        // A playback error ends the run like a close, so the caller does not wait the full 15
        // seconds.
        AdController.finishOnce(this.finished, this.timeout, this.host, this.onFinished);
    }

    @Override // com.anythink.interstitial.api.ATInterstitialAutoEventListener
    public final void onInterstitialAdVideoStart(ATAdInfo aTAdInfo) {
    }
}
