/*
 * Reports a click to the new finger view's action listener as onAction(11, 47). The listener is
 * read at click time, and the click is ignored while it is null.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.FingerNewG2CV2View;

public final class FingerNewClickListener implements View.OnClickListener {
    public final FingerNewG2CV2View fingerNewView;

    public FingerNewClickListener(FingerNewG2CV2View fingerNewView) {
        this.fingerNewView = fingerNewView;
    }

    @Override
    public final void onClick(View view) {
        if (this.fingerNewView.actionListener != null) {
            this.fingerNewView.actionListener.onAction(11, 47);
        }

    }
}
