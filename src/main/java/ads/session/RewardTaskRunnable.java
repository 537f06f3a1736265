package ads.session;

import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.milalor.reader.ads.RewardAdActivity;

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
                X0.f.e(activity1, "");
                if (!activity1.closing && !activity1.adShown) {
                    Object initAttempt;
                    try {
                        String adUnitId = (String) activity1.placementId.a();
                        ATRewardVideoAutoAd.init(activity1, new String[]{adUnitId}, activity1);
                        initAttempt = Q0.g.c;
                    } catch (Throwable th) {
                        initAttempt = new Q0.c(th);
                    }
                    if (Q0.d.a(initAttempt) != null) {
                        activity1.finishWithResult();
                    }
                }
                break;

            default:
                activity1 = this.activity;

                n = RewardAdActivity.classState;
                X0.f.e(activity1, "");
                if (!activity1.adShown) {
                    activity1.finishWithResult();
                }
                break;

            }
        }

}
