package app.handlers;

import android.app.Activity;
import android.view.View;

import com.milalor.reader.MainActivity;

import app.comic.ui.GuideController;
import app.comics.ComicLoaderTask;
import ads.session.AdController;

import kotlin.jvm.functions.Function1;

public final class MainClickListener implements View.OnClickListener {
    private final int kind;
    private final MainActivity activity;

    public MainClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // Re-showing the current tab refreshes it in place.
                activity.showTab(activity.currentTab);
                break;
            }
            default: {
                GuideController guide = (GuideController) activity.guideController.getValue();
                // The running flag prevents a second ad flow from starting while one is active;
                // the retry count resets each start.
                if (!guide.running) {
                    Activity host = guide.activity;
                    if (!host.isFinishing()) {
                        guide.running = true;
                        guide.retryCount = 0;
                        ComicLoaderTask task = new ComicLoaderTask(guide, 7);
                        Function1 onHost = guide.onHost;
                        AdController.show(guide.adController, host, onHost, task);
                    }
                }
                break;
            }
        }
    }
}
