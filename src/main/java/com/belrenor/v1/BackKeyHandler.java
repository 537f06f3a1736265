/*
 * Back-key handler for a full-screen ad view: action callbacks go straight to the view's
 * performAction, and onBackPressed decides whether a back press is consumed.
 */
package com.belrenor.v1;

import com.belrenor.check.StateChecker;
import com.belrenor.sdk.basead.ui.BaseScreenATView;

public final class BackKeyHandler implements BackPressListener {
    public final BaseScreenATView view;

    public BackKeyHandler(BaseScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onBackAction(int action, int code) {
        view.performAction(action, code);
    }

    @Override
    public final boolean onBackPressed() {
        // Returns true only when StateChecker accepts the ad type and setting, no dialog is
        // showing, back is enabled and the view is not already closing; in that case
        // performAction(4, 5) runs first.
        if (StateChecker.isEqual(view.adType, view.adSetting)) {
            if (view.dialogController != null && view.dialogController.dialog != null && view.dialogController.dialog.isShowing()) {
                return false;
            }
            if (view.backEnabled && !view.closing) {
                view.performAction(4, 5);
                return true;
            }
        }
        return false;
    }
}
