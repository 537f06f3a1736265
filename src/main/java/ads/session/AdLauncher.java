/*
 * Starts an ad; the gate stays blocked until the passed action runs.
 */
package ads.session;

public interface AdLauncher {
    void launch(FinishOnceAction action);
}
