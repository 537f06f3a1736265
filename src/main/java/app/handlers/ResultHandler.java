/*
 * Handles a finished reward ad for a setup step. It removes the overlay, clears the
 * pending-request flag, and stores in the ad helper's preferences whether the ad was rewarded
 * (ad_valid) and any non-empty target package (advertised_pkg). It then either completes the
 * reward or returns to the CPM task screen.
 */
package app.handlers;

import android.content.SharedPreferences;

import com.milalor.reader.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads.session.RewardAdResult;
import app.flow.AdHelper;

public final class ResultHandler extends Lambda implements Function1 {
    public final MainActivity activity;
    /**
     * When false, even a rewarded result leads back to the CPM task screen.
     */
    public final boolean requireReward;
    public final SetupStep step;

    public ResultHandler(MainActivity activity, boolean requireReward, SetupStep step) {
        super(1);
        this.activity = activity;
        this.requireReward = requireReward;
        this.step = step;
    }

    @Override
    public final Object invoke(Object o) {
        RewardAdResult result = (RewardAdResult) o;
        Intrinsics.checkNotNullParameter(result, "result");
        MainActivity activity = this.activity;
        activity.removeOverlay();
        activity.adRequested = false;
        SharedPreferences prefs = AdHelper.prefs;
        // AdHelper.prefs must be set before a result arrives, or checkNotNull throws.
        Intrinsics.checkNotNull(prefs);
        SharedPreferences.Editor editor = prefs.edit();
        boolean rewarded = result.rewarded;
        editor.putBoolean("ad_valid", rewarded).apply();
        String targetPackage = result.targetPackage;
        if (targetPackage != null) {
            if (targetPackage.length() != 0) {
                SharedPreferences adPrefs = AdHelper.prefs;
                Intrinsics.checkNotNull(adPrefs);
                adPrefs.edit().putString("advertised_pkg", targetPackage).apply();
            }
            step.name();
        }
        // Completing the reward needs both requireReward and a rewarded result: it then completes
        // the reward in the state store, resets the ad helper and shows the reward screen.
        // Otherwise the CPM task screen shows again.
        if (this.requireReward && rewarded) {
            activity.getStateStore().completeReward();
            AdHelper.resetState();
            activity.showRewardScreen();
        } else {
            activity.showCpmTaskScreen();
        }
        return Unit.INSTANCE;
    }
}
