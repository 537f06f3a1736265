package app.handlers;

import android.view.View;

import com.milalor.reader.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Detail screen clicks, chosen by id: 0 opens chapter 1 at once, 1 runs DetailCallback 2 behind an ad, and any
 * other id runs DetailCallback 0 behind an ad.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final int id;

    public DetailClickListener(DetailActivity detailActivity, int id) {
        this.id = id;
        this.activity = detailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        DetailActivity activity = this.activity;
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openChapter(1, true);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.runWithAd(new DetailCallback(activity, 2));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.runWithAd(new DetailCallback(activity, 0));
                return;
        }
    }
}
