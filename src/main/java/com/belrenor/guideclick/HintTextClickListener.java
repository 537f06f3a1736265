/*
 * Reports a click on the hint text view to its action listener as onAction(11, 18). The listener
 * is read at click time, and nothing happens while it is null.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.HintTextG2CV2View;

public final class HintTextClickListener implements View.OnClickListener {
    public final HintTextG2CV2View hintView;

    public HintTextClickListener(HintTextG2CV2View hintView) {
        this.hintView = hintView;
    }

    @Override
    public final void onClick(View view) {
        if (this.hintView.actionListener != null) {
            this.hintView.actionListener.onAction(11, 18);
        }

    }
}
