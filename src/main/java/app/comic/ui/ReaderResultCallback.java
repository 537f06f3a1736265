/*
 * Callback run with a RewardAdResult when a rewarded ad ends. It first runs the overlay's
 * onAdFinished hook, then may change the overlay's step, then shows the overlay again unless its
 * activity is finishing. The kind fixed at construction chooses between updating the step and only
 * showing the overlay again.
 */
package app.comic.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads.session.RewardAdResult;

import app.ads.CommonUtils;

public final class ReaderResultCallback extends Lambda implements Function1 {

	public final int kind;
	public final AdFlowOverlay overlay;

	public ReaderResultCallback(AdFlowOverlay overlay, int kind) {
		super(1);
		this.kind = kind;
		this.overlay = overlay;
	}

	// kind 0 moves the step on according to the ad result; any other kind only re-shows the overlay
	@Override
	public final Object invoke(Object obj) {
		int newStep;
		int i = this.kind;
		RewardAdResult rewardAdResult = (RewardAdResult) obj;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(rewardAdResult, "result");
				AdFlowOverlay overlay = this.overlay;
				overlay.onAdFinished.invoke();
				int step = overlay.step;
				if (rewardAdResult.rewarded) {
					step++;
					// A rewarded result moves the step forward by one, capped at 2, so step 1
					// becomes 2 and step 2 stays 2.
					newStep = step <= 2 ? step : 2;
				} else {
					// Without a reward the step does not move; it is only clamped into 0..2, so a
					// stored 5 becomes 2 and -1 becomes 0.
					newStep = CommonUtils.coerceInInt(step, 0, 2);
				}
				overlay.step = newStep;
				// The overlay is not shown again on an activity that is finishing.
				if (!overlay.activity.isFinishing()) {
					AdFlowOverlay.showOverlay(overlay);
				}
				return Unit.INSTANCE;
			default:
				Intrinsics.checkNotNullParameter(rewardAdResult, "<anonymous parameter 0>");
				AdFlowOverlay target = this.overlay;
				target.onAdFinished.invoke();
				if (!target.activity.isFinishing()) {
					AdFlowOverlay.showOverlay(target);
				}
				return Unit.INSTANCE;
		}
	}
}
