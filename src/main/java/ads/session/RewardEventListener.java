/*
 * Forwards reward-video SDK events into RewardAdActivity's fields. A reward sets rewarded, a click
 * sets clicked, records the package and calls the stored click callback, and a start sets
 * playStarted. A close or a play failure calls finishWithResult. Remaining events only validate
 * their arguments.
 */
package ads.session;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.milalor.reader.ads.RewardAdActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RewardEventListener extends ATRewardVideoAutoEventListener {
    /**
     * Holds the per-show state the events write into.
     */
    public final RewardAdActivity activity;

    public RewardEventListener(RewardAdActivity rewardAdActivity) {
        this.activity = rewardAdActivity;
    }

    @Override
    public final void onAgainReward(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
    }

    @Override
    public final void onAgainRewardFailed(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
    }

    @Override
    public final void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
        Intrinsics.checkNotNullParameter(aTNetworkConfirmInfo, "info");
    }

    @Override
    public final void onReward(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
        this.activity.rewarded = true;
        // A package already recorded, for example by an earlier click, is kept rather than
        // overwritten.
        if (this.activity.targetPackage == null) {
            this.activity.targetPackage = RewardAdActivity.extractTargetPackage(this.activity, aTAdInfo);
        }
    }

    @Override
    public final void onRewardFailed(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdAgainPlayClicked(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdAgainPlayEnd(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(adError, "error");
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdAgainPlayStart(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
        this.activity.finishWithResult();
    }

    @Override
    public final void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
        RewardAdActivity rewardAdActivity = this.activity;
        rewardAdActivity.clicked = true;
        // Unlike onReward, a click always overwrites the package with this event's value.
        rewardAdActivity.targetPackage = RewardAdActivity.extractTargetPackage(rewardAdActivity, aTAdInfo);
        // Read under LOCK so the fields are not cleared by deliverResult mid-read. The callback
        // runs while the lock is held, and is skipped once deliverResult has nulled it.
        synchronized (RewardCallbacks.LOCK) {
            Function0 function0 = RewardCallbacks.onClicked;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override
    public final void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
    }

    @Override
    public final void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(adError, "error");
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
        adError.getFullErrorInfo();
        // A failed play ends the activity through the same finishWithResult path as a close.
        this.activity.finishWithResult();
    }

    @Override
    public final void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
        Intrinsics.checkNotNullParameter(aTAdInfo, "adInfo");
        RewardAdActivity rewardAdActivity = this.activity;
        rewardAdActivity.playStarted = true;
        // The flag is set first, then handlePlayStart runs.
        rewardAdActivity.handlePlayStart();
    }
}
