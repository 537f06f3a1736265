/*
 * Routes a click to one handler on the held container, chosen by kind: 0 and 1 go to the incentive
 * task view's primary and secondary handlers, and any other kind goes to the splash view.
 */
package app.click;

import android.view.View;
import android.widget.RelativeLayout;

import com.belrenor.china.formatbusiness.ui.RvDoubleTaskIncentiveTaskView;
import com.belrenor.sdk.basead.ui.h5template.WTWebViewSplashATView;

/**
 * 保持したビューと種別に応じて onClick を委譲する
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final RelativeLayout container;
    public final int kind;

    public ClickDispatcher(RelativeLayout container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        // The cast follows kind, so a container whose type does not match its kind throws
        // ClassCastException when the click arrives.
        switch (kind) {
            case 0:
                ((RvDoubleTaskIncentiveTaskView) container).onPrimaryClick(v);
                return;
            case 1:
                ((RvDoubleTaskIncentiveTaskView) container).onSecondaryClick(v);
                return;
            default:
                ((WTWebViewSplashATView) container).onSplashClick(v);
        }
    }
}
