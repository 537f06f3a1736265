package app.handlers;

import com.milalor.reader.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.flow.AdHelper;
import app.flow.CmpStepAction;

/**
 * Step button of the CPM task board. A tap on a board that has since been replaced (another
 * previewCounter) or on a step already done does nothing; step 1 shows the task's ad, the later
 * steps show it for the install conversion.
 */
public final class BoardTapHandler extends Lambda implements Function0 {
    public final long token;
    public final MainActivity activity;
    public final CmpStepAction step;

    public BoardTapHandler(long token, MainActivity activity, CmpStepAction step) {
        super(0);
        this.token = token;
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        // step.step > status means the step is not done yet. resolveAdStatus may also stamp
        // experience_started_at as a side effect of this check.
        if (token == activity.previewCounter && step.step > AdHelper.resolveAdStatus(activity, false)) {
            // Only step 1 uses the view ad. Steps 2 and 3 both use the install-conversion ad.
            activity.maybeShowCpmRewardAd(step.step == 1 ? SetupStep.VERIFY_VIEW : SetupStep.INSTALL_CONVERSION, false);
        }
        return Unit.INSTANCE;
    }
}
