/*
 * Holds what a guide flow needs: the activity, a host FrameLayout, an AdController, and close and
 * skip callbacks.
 */
package app.comic.ui;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.session.AdController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GuideController {

    public int currentStep;
    public final Activity activity;
    public final AdController adGateway;
    public final FrameLayout host;
    public final Function1 onClose;
    public final Function0 onFinish;
    public final Function0 onSkip;
    public boolean shown;
    public FrameLayout hostLayout;

    public GuideController(Activity activity, FrameLayout host, AdController adGateway, Function1 onClose, Function0 onSkip) {
        // activity, host and adGateway are checked for null, but onClose and onSkip are not
        // checked and may be null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(adGateway, "adGateway");
        this.activity = activity;
        this.host = host;
        this.adGateway = adGateway;
        this.onClose = onClose;
        this.onSkip = onSkip;
        // onFinish is always CallbackAdapter.noOp rather than a parameter, and currentStep, shown
        // and hostLayout start at 0, false and null.
        this.onFinish = CallbackAdapter.noOp;
    }


}
