package ads.session;

import kotlin.jvm.functions.Function0;

public final class FinishOnceAction extends X0.d implements Function0 {
    public final X0.i finished;
    public final InterstitialActionGate gate;
    public final Function0 onFinished;

    public FinishOnceAction(X0.i iVar, InterstitialActionGate interstitialActionGate, Function0 function0) {
        super(0, X0.e.class, "finishOnce", "run$finishOnce(Lkotlin/jvm/internal/Ref$BooleanRef;Lcom/milalor/reader/ads/InterstitialActionGate;Lkotlin/jvm/functions/Function0;)V");
        this.finished = iVar;
        this.gate = interstitialActionGate;
        this.onFinished = function0;
    }

    @Override
    public final Object invoke() {
        if (!this.finished.b) {
            this.finished.b = true;
            this.gate.showing = false;
            this.onFinished.invoke();
        }
        return Q0.g.c;
    }
}
