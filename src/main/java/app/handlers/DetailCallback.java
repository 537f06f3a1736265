/*
 * Bundles DetailActivity callbacks into one class. The no-argument invoke picks by kind: it
 * finishes the screen, shows the drawer or dismisses boardPreview, or builds and returns an
 * InterstitialActionGate, an AssetSource or an AdFlowOverlay. The one-argument invoke always shows
 * boardPreview on the given Activity. The overlay receives instances of kinds 4 and 5 as
 * callbacks, and AdFlowOverlay holds onAdShown as a Function1 (see DispatchClickListener), so kind
 * 4 acts through invoke(Object). Callers must know which kinds return Unit and which return an
 * object.
 */
package app.handlers;

import android.app.Activity;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.FrameLayout;

import com.milalor.reader.DetailActivity;

import app.comic.ui.AdFlowOverlay;
import app.comic.ui.CallbackAdapter;
import app.presenter.ChapterPresenter;
import app.comic.AssetSource;
import ads.session.AdController;
import ads.session.InterstitialActionGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailCallback extends Lambda implements Function0, Function1 {
    private final int kind;
    private final DetailActivity activity;

    public DetailCallback(DetailActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                activity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                ChapterPresenter detailTask = new ChapterPresenter(activity, 2);
                // The gate is returned for the caller to keep; nothing runs at this point.
                return new InterstitialActionGate(detailTask);
            }
            case 2: {
                View view = activity.drawerPanel;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerPanel");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            case 3: {
                AssetManager assets = activity.getAssets();
                return new AssetSource(assets);
            }
            case 5: {
                activity.boardPreview.dismiss();
                return Unit.INSTANCE;
            }
            // Reached by kind 4 and by every value not handled above.
            default: {
                FrameLayout frameLayout = activity.rootLayout;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                    throw null;
                }
                DetailCallback onAdShown = new DetailCallback(activity, 4);
                DetailCallback onAdFinished = new DetailCallback(activity, 5);
                CallbackAdapter noOpJson = CallbackAdapter.noOpJson;
                AdController controller = activity.adController;
                return new AdFlowOverlay(activity, frameLayout, controller, onAdShown, onAdFinished, noOpJson);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        Activity host = (Activity) obj;
        // obj must be an Activity. It is the host that boardPreview is shown on, which may differ
        // from the DetailActivity held here.
        activity.boardPreview.show(host);
        return Unit.INSTANCE;
    }
}
