/*
 * Reports a click to the finger view's action listener as onAction(11, 20). The listener is read
 * at click time, and the click does nothing while it is null.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.FingerG2CV2View;

public final class FingerClickListener implements View.OnClickListener {
    public final FingerG2CV2View fingerView;

    public FingerClickListener(FingerG2CV2View fingerView) {
        this.fingerView = fingerView;
    }

    @Override
    public final void onClick(View view) {
        if (this.fingerView.actionListener != null) {
            this.fingerView.actionListener.onAction(11, 20);
        }

    }
}
