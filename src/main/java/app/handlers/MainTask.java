/*
 * Runs one of two MainActivity steps. Kind 0 calls showCpmTaskScreen. Any other kind asks
 * interstitialController to show an interstitial, passing ScrollEvent.INSTANCE as its event.
 */
package app.handlers;

import com.milalor.reader.MainActivity;

public final class MainTask implements Runnable {
    private final int kind;
    private final MainActivity activity;

    public MainTask(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.showCpmTaskScreen();
                break;
            }
            default: {
                ScrollEvent event = ScrollEvent.INSTANCE;
                activity.interstitialController.showInterstitial(activity, event);
                break;
            }
        }
    }
}
