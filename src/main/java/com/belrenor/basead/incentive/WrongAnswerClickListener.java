/*
 * Handles a click on a wrong answer in a QAIncentiveTaskView: shows a long toast whose string is
 * looked up by resource name and, when the view has a task callback, sets that controller's task
 * status to 2 and notifies it.
 */
package com.belrenor.basead.incentive;

import android.view.View;
import android.widget.Toast;

import com.belrenor.adlayer.IncentiveTaskController;
import com.belrenor.util.DensityUtil;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;

public final class WrongAnswerClickListener implements View.OnClickListener {
    public final QAIncentiveTaskView taskView;

    public WrongAnswerClickListener(QAIncentiveTaskView taskView) {
        this.taskView = taskView;
    }

    @Override
    public final void onClick(View view) {

        Toast.makeText(this.taskView.getContext().getApplicationContext(), DensityUtil.getResourceId(this.taskView.getContext(), "myoffer_inctask_qa_toast_wrong", "string"), Toast.LENGTH_LONG).show();

        IncentiveTaskCallback callback = this.taskView.taskCallback;
        if (callback != null) {
            IncentiveTaskController incentiveTaskController = (IncentiveTaskController) callback;
            // The status is written before onTaskStatusChanged so the controller reads the new
            // value when notified.
            incentiveTaskController.task.taskStatus = 2;

            incentiveTaskController.onTaskStatusChanged();
        }

    }
}
