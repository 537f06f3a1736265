// Stand-in for the belrenor SDK's question-and-answer incentive-task view, not carried in this app:
// the question image and the task callback its listeners use.
package com.belrenor.sdk.basead.ui.improveclick.incentivetask;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrenor.basead.incentive.IncentiveTaskCallback;

public class QAIncentiveTaskView extends LinearLayout {
    public final ImageView questionImage;
    public IncentiveTaskCallback taskCallback;

    public QAIncentiveTaskView(Context context) {
        super(context);
        questionImage = new ImageView(context);
        addView(questionImage);
    }
}
