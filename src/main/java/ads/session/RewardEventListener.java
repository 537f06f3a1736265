package ads.session;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.milalor.reader.ads.RewardAdActivity;

import kotlin.jvm.functions.Function0;

public final class RewardEventListener extends ATRewardVideoAutoEventListener {
    public final RewardAdActivity activity;

    public RewardEventListener(RewardAdActivity rewardAdActivity) {
        this.activity = rewardAdActivity;
    }

    @Override
    public final void onAgainReward(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
    }

    @Override
    public final void onAgainRewardFailed(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
    }

    @Override
    public final void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
        X0.f.e(adInfo, "adInfo");
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
        X0.f.e(context, "context");
        X0.f.e(aTAdInfo, "adInfo");
        X0.f.e(aTNetworkConfirmInfo, "info");
    }

    @Override
    public final void onReward(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
        this.activity.rewarded = true;
        if (this.activity.targetPackage == null) {
            this.activity.targetPackage = RewardAdActivity.extractTargetPackage(this.activity, aTAdInfo);
        }
    }

    @Override
    public final void onRewardFailed(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdAgainPlayClicked(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdAgainPlayEnd(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
        X0.f.e(adError, "error");
        X0.f.e(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdAgainPlayStart(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
        this.activity.finishWithResult();
    }

    @Override
    public final void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
        RewardAdActivity rewardAdActivity = this.activity;
        rewardAdActivity.clicked = true;
        rewardAdActivity.targetPackage = RewardAdActivity.extractTargetPackage(rewardAdActivity, aTAdInfo);
        synchronized (RewardCallbacks.LOCK) {
            Function0 function0 = RewardCallbacks.onClicked;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override
    public final void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
        X0.f.e(adError, "error");
        X0.f.e(aTAdInfo, "adInfo");
        adError.getFullErrorInfo();
        this.activity.finishWithResult();
    }

    @Override
    public final void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
        X0.f.e(aTAdInfo, "adInfo");
        RewardAdActivity rewardAdActivity = this.activity;
        rewardAdActivity.playStarted = true;
        rewardAdActivity.handlePlayStart();
    }
}
