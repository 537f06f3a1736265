/*
 * Reports a click on the question dialog view to its action listener as onAction(11, 17). The
 * listener is read at click time, and the click is ignored while it is null.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.QuestionDialogG2CV2View;

public final class QuestionDialogClickListener implements View.OnClickListener {
    public final QuestionDialogG2CV2View dialogView;

    public QuestionDialogClickListener(QuestionDialogG2CV2View dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialogView.actionListener != null) {
            this.dialogView.actionListener.onAction(11, 17);
        }

    }
}
