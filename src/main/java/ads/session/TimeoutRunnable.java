package ads.session;

import kotlin.jvm.functions.Function0;

public final class TimeoutRunnable implements Runnable {
    public final int mode;
    public final X0.i finished;
    public final X0.k_2 timeout;
    public final AdController host;
    public final Function0 onFinished;

    public TimeoutRunnable(X0.i iVar, X0.k_2 patternHolder, AdController adController, Function0 function0, int mode) {
        this.mode = mode;
        this.finished = iVar;
        this.timeout = patternHolder;
        this.host = adController;
        this.onFinished = function0;
    }

    @Override
    public final void run() {

        switch(mode) {

            case 0:
                X0.i finished0 = this.finished;
                X0.f.e(finished0, "$finished");
                X0.k_2 timeout = this.timeout;
                X0.f.e(timeout, "$timeout");
                AdController adController0 = this.host;
                X0.f.e(adController0, "");
                Function0 function;
                function = this.onFinished;
                X0.f.e(function, "$onFinished");
                AdController.finishOnce(finished0, timeout, adController0, function);
                break;


            default:
                X0.i finished1 = this.finished;
                X0.f.e(finished1, "$finished");
                X0.k_2 timeout1 = this.timeout;
                X0.f.e(timeout1, "$timeout");
                AdController adController1 = this.host;
                X0.f.e(adController1, "");
                Function0 function1;
                function1 = this.onFinished;
                X0.f.e(function1, "$onFinished");
                AdController.finishOnce(finished1, timeout1, adController1, function1);
                break;
        }

    }


}
