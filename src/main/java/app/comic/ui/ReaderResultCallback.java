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

	public ReaderResultCallback(AdFlowOverlay readerActivity, int i) {
		super(1);
		this.kind = i;
		this.overlay = readerActivity;
	}

	// kind 0 moves the step on according to the ad result; any other kind only re-shows the overlay
	@Override
	public final Object invoke(Object obj) {
		int iCoerceInInt;
		int i = this.kind;
		RewardAdResult rewardAdResult = (RewardAdResult) obj;
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(rewardAdResult, "result");
				AdFlowOverlay readerActivity = this.overlay;
				// onAdFinished runs before the step changes, whatever the ad result was.
				readerActivity.onAdFinished.invoke();
				// The step is kept within 0..2. A rewarded ad advances it by one, so 1 becomes 2
				// and 2 stays 2. An unrewarded ad keeps the step but pulls out-of-range values
				// back, so -1 becomes 0.
				int i2 = readerActivity.step;
				if (rewardAdResult.rewarded) {
					i2++;
					iCoerceInInt = i2 <= 2 ? i2 : 2;
				} else {
					iCoerceInInt = CommonUtils.coerceInInt(i2, 0, 2);
				}
				readerActivity.step = iCoerceInInt;
				// The overlay is not shown again on an activity that is finishing.
				if (!readerActivity.activity.isFinishing()) {
					AdFlowOverlay.showOverlay(readerActivity);
				}
				return Unit.INSTANCE;
			default:
				Intrinsics.checkNotNullParameter(rewardAdResult, "<anonymous parameter 0>");
				AdFlowOverlay readerActivity2 = this.overlay;
				readerActivity2.onAdFinished.invoke();
				if (!readerActivity2.activity.isFinishing()) {
					AdFlowOverlay.showOverlay(readerActivity2);
				}
				return Unit.INSTANCE;
		}
	}
}
