/*
 * The 15-second timeout that showInterstitial posts on the handler: mode 0 comes from the cached
 * path and mode 1 from the load path. Both branches call finishOnce with the same shared finished
 * flag and timeout holder as the listeners, so the caller continues even if the ad never closes.
 * If the listener already ended the run, firing does nothing.
 */
package ads.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TimeoutRunnable implements Runnable {
    /**
     * Only records which site posted the runnable; both branches act the same.
     */
    public final int mode;
    public final Ref.BooleanRef finished;
    public final Ref.ObjectRef timeout;
    public final AdController host;
    public final Function0 onFinished;

    public TimeoutRunnable(Ref.BooleanRef finished, Ref.ObjectRef timeout, AdController host, Function0 onFinished, int mode) {
        this.mode = mode;
        this.finished = finished;
        this.timeout = timeout;
        this.host = host;
        this.onFinished = onFinished;
    }

    @Override
    public final void run() {

        switch(mode) {

            case 0:
                Ref.BooleanRef finished0 = this.finished;
                Intrinsics.checkNotNullParameter(finished0, "$finished");
                Ref.ObjectRef timeout = this.timeout;
                Intrinsics.checkNotNullParameter(timeout, "$timeout");
                AdController adController0 = this.host;
                Intrinsics.checkNotNullParameter(adController0, "");
                Function0 function;
                function = this.onFinished;
                Intrinsics.checkNotNullParameter(function, "$onFinished");
                // finishOnce also removes this runnable from the handler, which does nothing once
                // it is already running.
                AdController.finishOnce(finished0, timeout, adController0, function);
                break;


            default:
                Ref.BooleanRef finished1 = this.finished;
                Intrinsics.checkNotNullParameter(finished1, "$finished");
                Ref.ObjectRef timeout1 = this.timeout;
                Intrinsics.checkNotNullParameter(timeout1, "$timeout");
                AdController adController1 = this.host;
                Intrinsics.checkNotNullParameter(adController1, "");
                Function0 function1;
                function1 = this.onFinished;
                Intrinsics.checkNotNullParameter(function1, "$onFinished");
                AdController.finishOnce(finished1, timeout1, adController1, function1);
                break;
        }

    }


}
