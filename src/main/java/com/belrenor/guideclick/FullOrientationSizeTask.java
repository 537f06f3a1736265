/*
 * Runnable that shrinks the orientation guide to fit a small container after layout. It takes the
 * smaller measured side of the controller's container and, when that is below 120 dp, resizes the
 * guide to it and makes the controller's target view visible.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.FullOrientationG2CV2View;
import com.belrenor.util.DensityUtil;

public final class FullOrientationSizeTask implements Runnable {
    public final GuideViewController controller;
    public final FullOrientationG2CV2View fullOrientationView;

    public FullOrientationSizeTask(GuideViewController controller, FullOrientationG2CV2View fullOrientationView) {
        this.controller = controller;
        this.fullOrientationView = fullOrientationView;
    }

    @Override
    public final void run() {
        if (this.controller.container != null) {
            int minSize = DensityUtil.dpToPx(this.controller.context, 120.0F);
            int size = Math.min(this.controller.container.getMeasuredWidth(), this.controller.container.getMeasuredHeight());
            // For example, a 300 by 100 px container gives 100. If 120 dp converts to more than
            // 100 px, the guide is sized to 100 and the target view is shown. Larger containers
            // leave both the guide size and the target view's visibility untouched.
            if (size < minSize) {
                this.fullOrientationView.updateSize(size);
                this.controller.targetView.setVisibility(View.VISIBLE);
            }
        }

    }
}
