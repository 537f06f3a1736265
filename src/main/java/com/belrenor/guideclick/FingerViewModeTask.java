/*
 * Runnable that switches the finger view to mode 506 only when the controller's container exists
 * and is measured taller than 90 dp. Otherwise the mode is left as it was.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.FingerG2CV2View;
import com.belrenor.util.DensityUtil;

public final class FingerViewModeTask implements Runnable {
    public final GuideViewController controller;
    public final FingerG2CV2View fingerView;

    public FingerViewModeTask(GuideViewController controller, FingerG2CV2View fingerView) {
        this.controller = controller;
        this.fingerView = fingerView;
    }

    @Override
    public final void run() {
        View container = this.controller.container;
        // Measured height is 0 until the container has been laid out, so running this earlier
        // never switches mode. The test is strictly greater, so a height exactly equal to 90 dp
        // also keeps the old mode.
        if (container != null && container.getMeasuredHeight() > DensityUtil.dpToPx(this.controller.context, 90.0F)) {
            this.fingerView.setFingerViewMode(506);
        }
    }
}
