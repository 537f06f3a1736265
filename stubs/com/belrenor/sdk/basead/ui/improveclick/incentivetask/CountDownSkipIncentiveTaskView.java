// Stand-in for the belrenor SDK's countdown incentive-task view, not carried in this app: the
// countdown text, the icon, and the claim state its callbacks drive.
package com.belrenor.sdk.basead.ui.improveclick.incentivetask;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CountDownSkipIncentiveTaskView extends LinearLayout {
    public final TextView countdownText;
    public final ImageView iconView;
    public boolean timerFinished;
    public boolean taskCompleted;
    public boolean claimUiShown;

    public CountDownSkipIncentiveTaskView(Context context) {
        super(context);
        iconView = new ImageView(context);
        countdownText = new TextView(context);
        addView(iconView);
        addView(countdownText);
    }

    public CharSequence formatTime(long remainingMs) {
        return (remainingMs + 999L) / 1000L + "s";
    }

    public boolean isTaskCompleted() {
        return taskCompleted;
    }

    public void showTaskCompletedManualClaimUi() {
        claimUiShown = true;
    }
}
