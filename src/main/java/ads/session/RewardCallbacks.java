package ads.session;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardCallbacks {
    public static final RewardCallbacks LOCK;
    public static final AtomicBoolean state = new AtomicBoolean(false);
    public static Function1 onShown;
    public static Function1 onFailed;
    public static Function0 onClicked;

    static {
        RewardCallbacks rewardAdCallbacks = new RewardCallbacks();
        LOCK = rewardAdCallbacks;
    }

    public final void deliverResult(RewardAdResult result) {
        Function1 targetFailed;
        synchronized (this) {
            targetFailed = RewardCallbacks.onFailed;
            RewardCallbacks.onShown = null;
            RewardCallbacks.onFailed = null;
            RewardCallbacks.onClicked = null;
            RewardCallbacks.state.set(false);
        }

        if (targetFailed != null) {
            targetFailed.invoke(result);
        }
    }
}
