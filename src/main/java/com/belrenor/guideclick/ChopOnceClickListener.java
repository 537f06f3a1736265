/*
 * Forwards every click on the view it is attached to into the chop view's chop method. The clicked
 * view argument is ignored.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.ChopOnceG2CV2View;

public final class ChopOnceClickListener implements View.OnClickListener {
    public final ChopOnceG2CV2View chopView;

    public ChopOnceClickListener(ChopOnceG2CV2View chopView) {
        this.chopView = chopView;
    }

    @Override
    public final void onClick(View view) {
        this.chopView.chop();
    }
}
