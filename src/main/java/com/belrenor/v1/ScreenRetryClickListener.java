/*
 * Handles the retry click on a full-screen ad: it reports event 111, disables back handling,
 * resets the media controller and shows a dialog through a DialogController that is created once
 * and then reused.
 */
package com.belrenor.v1;

import android.view.View;

import com.belrenor.dialog.DialogController;
import com.belrenor.sdk.basead.ui.BaseScreenATView;

public final class ScreenRetryClickListener implements View.OnClickListener {

    public final BaseScreenATView view;

    public ScreenRetryClickListener(BaseScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.reportEvent(111);
        // While backEnabled is false, BackKeyHandler.onBackPressed does not act on back presses.
        view.backEnabled = false;
        if (view.mediaController != null) {
            view.mediaController.reset();
        }
        if (view.dialogController == null) {
            view.dialogController = new DialogController();
        }
        view.dialogController.show(view.getContext(), view.offer, view.adSetting, new DialogCallback(view));
    }
}
