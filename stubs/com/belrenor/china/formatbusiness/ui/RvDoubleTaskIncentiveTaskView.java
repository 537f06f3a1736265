// Stand-in for the belrenor SDK's double-task incentive view, not carried in this app: only the
// calls that app.click.ClickDispatcher and app.click.ViewTaskRunnable make on it.
package com.belrenor.china.formatbusiness.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class RvDoubleTaskIncentiveTaskView extends RelativeLayout {
    public RvDoubleTaskIncentiveTaskView(Context context) {
        super(context);
    }

    public abstract void onPrimaryClick(View view);

    public abstract void onSecondaryClick(View view);

    public abstract void runPendingTask();

    public abstract void runPendingUpdate();
}
