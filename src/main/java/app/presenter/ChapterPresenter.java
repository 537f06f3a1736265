package app.presenter;

import android.app.Activity;

import ads.session.AdController;
import ads.session.AdLauncher;
import ads.session.FinishOnceAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Launcher of an InterstitialActionGate: shows an interstitial over the activity, then runs the gated action. Kinds 0
 * and 1 serve the main screen's two gates, 2 the detail screen's and 3 the reader's.
 */
public final class ChapterPresenter implements AdLauncher {
    public final Activity activity;
    public final int kind;
    public final AdController adController;

    public ChapterPresenter(Activity activity, int kind) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.kind = kind;
        // One AdController per presenter, reused by every launch.
        this.adController = new AdController(0);
    }

    @Override
    public final void launch(FinishOnceAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // The gated action is handed to showInterstitial; launch never runs it directly.
        this.adController.showInterstitial(this.activity, action);
    }
}
