/*
 * Static holder for the callbacks of the single reward flow allowed at once. state is the busy
 * flag set by showRewardAd, and LOCK is the monitor guarding the three callback fields.
 */
package ads.session;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardCallbacks {
    public static final RewardCallbacks LOCK;
    public static final AtomicBoolean state = new AtomicBoolean(false);
    public static Function1 onShown;
    public static Function1 onResult;
    public static Function0 onClicked;

    static {
        RewardCallbacks rewardAdCallbacks = new RewardCallbacks();
        LOCK = rewardAdCallbacks;
    }

    /**
     * Takes onResult and clears all callbacks and the busy flag under the lock, then calls
     * onResult outside it, so the callback can start a new flow. A second call for the same flow
     * finds null and does nothing.
     */
    public final void deliverResult(RewardAdResult result) {
        Function1 onResult;
        synchronized (this) {
            onResult = RewardCallbacks.onResult;
            RewardCallbacks.onShown = null;
            RewardCallbacks.onResult = null;
            RewardCallbacks.onClicked = null;
            RewardCallbacks.state.set(false);
        }

        if (onResult != null) {
            onResult.invoke(result);
        }
    }
}
