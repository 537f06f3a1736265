/*
 * Runs an action behind an ad. request drops calls while an ad is showing. Otherwise it counts the
 * attempt and, in alternate mode, runs every second attempt's action directly. Other attempts mark
 * the gate showing and pass host a FinishOnceAction that reopens it and runs the action.
 */
package ads.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class InterstitialActionGate {
    
    public final AdLauncher host;
    public final boolean alternate;
    
    /**
     * Counts accepted requests only; requests dropped while showing are not counted.
     */
    public int attemptCount;
    public boolean showing;

    public InterstitialActionGate(AdLauncher host) {
        this(host, false);
    }

    public InterstitialActionGate(AdLauncher host, boolean alternate) {
        this.host = host;
        this.alternate = alternate;
    }

    public final void request(Function0 function0) {
        // While an ad is up the request is dropped and its action never runs.
        if (showing) return;

        attemptCount++;

        // With alternate true, attempt 1 shows an ad, attempt 2 runs directly and attempt 3 shows
        // an ad again. With alternate false, every attempt goes to host.
        boolean shouldLaunchImmediately = alternate && attemptCount % 2 == 0;
        if (shouldLaunchImmediately) {
            function0.invoke();
            return;
        }

        showing = true;
        Ref.BooleanRef finished = new Ref.BooleanRef();
        try {
            host.launch(new FinishOnceAction(finished, this, function0));
        } catch (Throwable th) {
            if (!finished.element) {
                finished.element = true;
                showing = false;
                function0.invoke();
            }
        }
    }
}
