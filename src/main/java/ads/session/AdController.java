/*
 * Shows interstitial and reward-video ads through the ad SDK on the main-thread handler. For
 * interstitials, showInterstitial either shows a cached auto ad or loads a fresh one, and both
 * paths arm a 15-second TimeoutRunnable. The listeners, the timeout and any thrown error all end
 * in finishOnce, whose shared finished flag lets onFinished run once and cancels the pending
 * timeout. For rewards, showRewardAd parks the callbacks in RewardCallbacks and awaitRewardReady
 * checks readiness, schedules a follow-up task every 100 ms, launches RewardAdActivity once the ad
 * is cached, and delivers an empty result after 15 seconds.
 */
package ads.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.ads.AdLayoutLoader;
import app.ads.TimestampDbTask;
import app.config.AesDecryptor;
import app.config.VestConfigLoader;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.milalor.reader.ads.RewardAdActivity;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class AdController {
    /**
     * Bound to the main looper whatever thread builds the controller, so timeouts and follow-up
     * checks run on the UI thread and can be cancelled with removeCallbacks.
     */
    public final Handler handler;
    public static final AdLayoutLoader interstitialLoader;
    public static final AdLayoutLoader rewardLoader;
    /**
     * Read before preloading a reward video; while true, no extra preload is started.
     */
    public static volatile boolean interstitialHostLoading;
    public static volatile boolean rewardHostLoading;

    static {
        interstitialLoader = new AdLayoutLoader();
        rewardLoader = new AdLayoutLoader();
    }
    public AdController(int n) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;

    }

    /**
     * Uses the shared NoOpAction as onClicked, so a click on the reward ad triggers no caller
     * code.
     */
    public static void showRewardAdDefault(AdController adController, Activity activity, Function1 onShown, Function1 onResult) {
        NoOpAction action = NoOpAction.INSTANCE;
        adController.showRewardAd(activity, onShown, onResult, action);
    }

    /**
     * Single exit point for one interstitial run: the first call wins and later ones return at
     * once. If the SDK throws before the timeout is stored, timeout.element is still null, so
     * nothing is removed and onFinished simply runs.
     */
    public static final void finishOnce(Ref.BooleanRef finished, Ref.ObjectRef timeout, AdController adController, Function0 onFinished) {
        // Reached, for example, when the ad closes after the 15-second timeout already ended the
        // run.
        if (finished.element) return;
        
        finished.element = true;
        Runnable runnable = (Runnable) timeout.element;
        if (runnable != null) {
            adController.handler.removeCallbacks(runnable);
        }
        onFinished.invoke();
    }

    public static final void awaitRewardReady(String placementId, long startTime, Activity activity, AdController adController) {
        if (ATRewardVideoAutoAd.isAdReady(placementId)) {
            if (ATRewardVideoAutoAd.isAdReady(placementId)) {
                Object result;
                try {
                    // A failed launch is caught below and turned into an empty result, so the
                    // stored callbacks are released rather than left waiting.
                    activity.startActivity(new Intent(activity, RewardAdActivity.class));
                    result = Log.i("ManhuaAds", "Reward host activity launched after cache ready");
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }

                if (result instanceof Result.Failure) {
                    RewardCallbacks.LOCK.deliverResult(new RewardAdResult());
                }
            }
        } else {
            // Deadline is measured from startTime, not from this call: started at 1000 ms elapsed,
            // any check at 16000 ms or later gives up with RewardAdResult(false, false, null),
            // which also clears the busy flag.
            if (SystemClock.elapsedRealtime() - startTime >= 15000) {
                RewardCallbacks.LOCK.deliverResult(new RewardAdResult());
                return;
            }
            if (!rewardHostLoading) {
                rewardLoader.preloadRewardVideo(activity);
            }

            // Carries the original placement and startTime forward unchanged, with a 100 ms delay.
            adController.handler.postDelayed(new TimestampDbTask(placementId, startTime, activity, adController), 100L);
        }
    }

    /**
     * Calls onFinished exactly once per call: at once when the configured id is blank or the
     * activity is finishing, otherwise through finishOnce.
     */
    public void showInterstitial(Activity activity, Function0 onFinished) {
        Object result;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onFinished, "onFinished");
        VestConfigLoader vestConfigLoader = VestConfigLoader.instance;
        String interstitialId = vestConfigLoader.getInterstitialId(activity, AesDecryptor.decrypt(""));
        if (!StringsKt.isBlank(interstitialId) && !activity.isFinishing()) {
            Ref.BooleanRef finished = new Ref.BooleanRef();
            Ref.ObjectRef timeout = new Ref.ObjectRef();

            // An exception from the readiness check counts as not ready and sends the call down
            // the load path.
            try {
                result = Boolean.valueOf(ATInterstitialAutoAd.isAdReady(interstitialId));
            } catch (Throwable th) {
                result = new Result.Failure(th);
            }

            boolean isReady = !(result instanceof Result.Failure) && ((Boolean) result).booleanValue();
            Handler handler = this.handler;
            try {
                if (isReady) {
                    // Cached path: mode 0 timeout. Storing the runnable in timeout lets finishOnce
                    // cancel it when the ad closes first.
                    ATInterstitialAutoAd.show(activity, interstitialId, new AutoInterstitialListener(finished, timeout, this, onFinished));
                    TimeoutRunnable timeoutRunnable = new TimeoutRunnable(finished, timeout, this, onFinished, 0);
                    handler.postDelayed(timeoutRunnable, 15000L);
                    timeout.element = timeoutRunnable;
                    return;
                }

                // Load path: ExInterstitialListener shows this same instance once it loads, and
                // the 15-second timeout covers both loading and display.
                ATInterstitial aTInterstitial = new ATInterstitial(activity, interstitialId);
                aTInterstitial.setAdListener(new ExInterstitialListener(finished, activity, aTInterstitial, timeout, this, onFinished));
                TimeoutRunnable timeoutRunnable2 = new TimeoutRunnable(finished, timeout, this, onFinished, 1);
                handler.postDelayed(timeoutRunnable2, 15000L);
                timeout.element = timeoutRunnable2;

                aTInterstitial.load();
                return;
            } catch (Throwable th3) {
                finishOnce(finished, timeout, this, onFinished);
            }
            return;
        }
        onFinished.invoke();
    }

    /**
     * Delivers a result only through onResult: immediately for a blank reward id, otherwise
     * through RewardCallbacks.deliverResult.
     */
    public void showRewardAd(Activity activity, Function1 onShown, Function1 onResult, Function0 onClicked) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onShown, "onShown");
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");

        VestConfigLoader vestConfigLoader = VestConfigLoader.instance;
        String rewardId = vestConfigLoader.getRewardId(activity, AesDecryptor.decrypt(""));
        if (StringsKt.isBlank(rewardId)) {
            onResult.invoke(new RewardAdResult());
            return;
        }

        // compareAndSet admits one reward flow at a time; a second call while one is pending
        // returns without calling any of its callbacks. The callbacks are stored under LOCK so
        // deliverResult and the click handler see a consistent set.
        synchronized (RewardCallbacks.LOCK) {
            if (!RewardCallbacks.state.compareAndSet(false, true)) {
                return;
            }
            RewardCallbacks.onShown = onShown;
            RewardCallbacks.onResult = onResult;
            RewardCallbacks.onClicked = onClicked;
        }

        awaitRewardReady(vestConfigLoader.getRewardId(activity, AesDecryptor.decrypt("")), SystemClock.elapsedRealtime(), activity, this);
    }
}
