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
                // Tapping the read-only field of the results reopens the search screen.
                activity.showSearchScreen(activity.suggestionSource);
                break;
            }
            default: {
                GuideController guide = (GuideController) activity.overlayController.getValue();
                // The shown flag prevents a second ad flow from starting while one is active;
                // each start begins the guide again at step 0.
                if (!guide.shown) {
                    Activity host = guide.activity;
                    if (!host.isFinishing()) {
                        guide.shown = true;
                        guide.currentStep = 0;
                        ComicLoaderTask task = new ComicLoaderTask(guide, 7);
                        Function1 onHost = guide.onClose;
                        AdController.showRewardAdDefault(guide.adGateway, host, onHost, task);
                    }
                }
                break;
            }
        }
    }
}
