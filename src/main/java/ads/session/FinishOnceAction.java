/*
 * Completion action handed to AdLauncher.launch by InterstitialActionGate. Its first invocation
 * marks the run finished, reopens the gate and runs the wrapped action; later invocations do
 * nothing. The super call only supplies function-reference metadata; invoke does the work.
 */
package ads.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;

public final class FinishOnceAction extends FunctionReferenceImpl implements Function0 {
    public final Ref.BooleanRef finished;
    public final InterstitialActionGate gate;
    public final Function0 onFinished;

    public FinishOnceAction(Ref.BooleanRef finished, InterstitialActionGate interstitialActionGate, Function0 onFinished) {
        super(0, InterstitialActionGate.class, "finishOnce", "run$finishOnce(Lkotlin/jvm/internal/Ref$BooleanRef;Lcom/milalor/reader/ads/InterstitialActionGate;Lkotlin/jvm/functions/Function0;)V", 0);
        this.finished = finished;
        this.gate = interstitialActionGate;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke() {
        // The finished ref is shared with the gate's catch block, so the action runs once even if
        // launch throws after invoking it.
        if (!this.finished.element) {
            this.finished.element = true;
            // The gate is reopened before onFinished runs, so onFinished can request another ad
            // through the same gate.
            this.gate.showing = false;
            this.onFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
