package ads.session;

import kotlin.jvm.functions.Function0;

public final class NoOpAction extends X0.g implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Q0.g.c;
    }
}
