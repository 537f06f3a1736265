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
        RewardAdActivity activity1;


        switch(mode) {
            case 0:
                activity1 = this.activity;

                int n = RewardAdActivity.classState;
                Intrinsics.checkNotNullParameter(activity1, "");
                if (!activity1.closing && !activity1.adShown) {
                    Object initAttempt;
                    try {
                        String adUnitId = (String) activity1.placementId.getValue();
                        ATRewardVideoAutoAd.init(activity1, new String[]{adUnitId}, activity1);
                        initAttempt = Unit.INSTANCE;
                    } catch (Throwable th) {
                        initAttempt = new Result.Failure(th);
                    }
                    if (initAttempt instanceof Result.Failure) {
                        activity1.finishWithResult();
                    }
                }
                break;

            default:
                activity1 = this.activity;

                n = RewardAdActivity.classState;
                Intrinsics.checkNotNullParameter(activity1, "");
                if (!activity1.adShown) {
                    activity1.finishWithResult();
                }
                break;

            }
        }

}
