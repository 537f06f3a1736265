/*
 * Reports a click on the jump confirmation view to its action listener as onAction(11, 19).
 * Nothing happens while the listener is null, since it is checked at click time.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.JumpConfirmG2CV2View;

public final class JumpConfirmClickListener implements View.OnClickListener {
    public final JumpConfirmG2CV2View jumpView;

    public JumpConfirmClickListener(JumpConfirmG2CV2View jumpView) {
        this.jumpView = jumpView;
    }

    @Override
    public final void onClick(View view) {
        if (this.jumpView.actionListener != null) {
            this.jumpView.actionListener.onAction(11, 19);
        }

    }
}
