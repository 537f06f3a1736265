/*
 * Two delayed tasks for RewardAdActivity, chosen by mode. Mode 0 initialises the auto reward ad
 * for the activity's placement, unless the activity is closing or an ad is already shown, and
 * finishes the activity if init throws. Any other mode is a watchdog that finishes the activity if
 * no ad has been shown yet.
 */
package ads.session;

import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.milalor.reader.ads.RewardAdActivity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RewardTaskRunnable implements Runnable {
    public final int mode;
    public final RewardAdActivity activity;

    public RewardTaskRunnable(RewardAdActivity rewardAdActivity, int mode) {
        this.mode = mode;
        this.activity = rewardAdActivity;

    }

    @Override
    public final void run() {
        RewardAdActivity activity;


        switch(mode) {
            case 0:
                activity = this.activity;

                int n = RewardAdActivity.classState;
                Intrinsics.checkNotNullParameter(activity, "");
                if (!activity.closing && !activity.adShown) {
                    Object initAttempt;
                    try {
                        String adUnitId = (String) activity.placementId.getValue();
                        // The activity itself is passed as the SDK listener argument.
                        ATRewardVideoAutoAd.init(activity, new String[]{adUnitId}, activity);
                        initAttempt = Unit.INSTANCE;
                    } catch (Throwable th) {
                        initAttempt = new Result.Failure(th);
                    }
                    if (initAttempt instanceof Result.Failure) {
                        // A failed init ends the activity at once instead of waiting for the
                        // watchdog.
                        activity.finishWithResult();
                    }
                }
                break;

            default:
                activity = this.activity;

                n = RewardAdActivity.classState;
                Intrinsics.checkNotNullParameter(activity, "");
                // An ad already on screen is left running; its own close event ends the activity.
                if (!activity.adShown) {
                    activity.finishWithResult();
                }
                break;

            }
        }

}
