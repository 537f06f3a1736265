/*
 * A lambda class that serves both as a callback and as a factory for ReaderActivity. The
 * one-argument form ignores the id and shows handlerHolder on the given host. The no-argument form
 * picks its work by id: ids 0 and 2 return newly built objects, an InterstitialActionGate or an
 * AdFlowOverlay, instead of Unit. Id 1 finishes the activity, and ids 3 and 4 reset the handler
 * holder and the chapter flow.
 */
package app.handlers;

import android.app.Activity;
import android.widget.FrameLayout;

import com.milalor.reader.ReaderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads.session.InterstitialActionGate;
import app.comic.ui.AdFlowOverlay;
import app.comic.ui.ReaderState;
import app.presenter.ChapterPresenter;

public final class ReaderCallback extends Lambda implements Function0, Function1 {
    public final ReaderActivity activity;
    public final int id;

    public ReaderCallback(ReaderActivity readerActivity, int id) {
        super(0);
        this.id = id;
        this.activity = readerActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Activity host = (Activity) obj;
        Intrinsics.checkNotNullParameter(host, "host");
        this.activity.handlerHolder.show(host);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReaderActivity readerActivity = this.activity;
        switch (this.id) {
            case 0:
                // The gate wraps a ChapterPresenter built with code 3 for this activity.
                return new InterstitialActionGate(new ChapterPresenter(readerActivity, 3));
            case 1:
                readerActivity.finish();
                return Unit.INSTANCE;
            case 2:
            // Unknown ids share the id-2 branch, so they also build a new overlay.
            default:
                FrameLayout frameLayout = readerActivity.rootLayout;
                if (frameLayout != null) {
                    // The overlay gets three callbacks of this class. Whichever form it calls, the
                    // id-3 callback dismisses handlerHolder and the id-4 callback resets
                    // chapterFlow, while the one-argument form of any of them shows handlerHolder
                    // on the host.
                    return new AdFlowOverlay(readerActivity, frameLayout, readerActivity.adController, new ReaderCallback(readerActivity, 2), new ReaderCallback(readerActivity, 3), new ReaderCallback(readerActivity, 4));
                }
                Intrinsics.throwUninitializedPropertyAccessException("root");
                throw null;
            case 3:
                readerActivity.handlerHolder.dismiss();
                return Unit.INSTANCE;
            case 4:
                ReaderState readerState = readerActivity.chapterFlow;
                if (readerState != null) {
                    // Id 4 clears the busy flag of the chapter flow, which must already be
                    // initialized.
                    readerState.completed = false;
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("chapterFlow");
                throw null;
        }
    }
}
