/*
 * Counts down for a CountDownSkipIncentiveTaskView: each tick writes the view's formatted
 * remaining time into its countdown text, and the finish callback combines the view's
 * timerFinished flag with isTaskCompleted to decide when the manual claim UI appears.
 */
package com.belrenor.basead.incentive;

import com.belrenor.sdk.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;
import com.belrenor.timer.CountDownTimer;

public final class ClaimCountDownTimer extends CountDownTimer {
    public final CountDownSkipIncentiveTaskView taskView;

    public ClaimCountDownTimer(CountDownSkipIncentiveTaskView taskView, long durationMs) {
        super(durationMs);
        this.taskView = taskView;
    }

    @Override
    public final void onTick(long remainingMs) {
        // The text view may be null; such ticks then update nothing.
        if (this.taskView.countdownText != null) {
            this.taskView.countdownText.setText(this.taskView.formatTime(remainingMs));
        }

    }

    // Without a completed task, the first finish only sets the flag; a later one shows the claim UI.
    @Override
    public final void onCountdownFinished() {
        if (this.taskView.isTaskCompleted()) {
            this.taskView.showTaskCompletedManualClaimUi();
        } else {
            if (!this.taskView.timerFinished) {
                this.taskView.timerFinished = true;
            } else {
                this.taskView.showTaskCompletedManualClaimUi();
            }
        }
    }
}
