/*
 * Global layout listener that starts the swipe view's animation once the views it moves have a
 * size. It removes itself on the first layout pass. It then checks the views that match swipeType
 * and starts at once if they are ready, or posts the start to the swipe container if they are not.
 */
package com.belrenor.guideclick;

import android.view.ViewTreeObserver;

import com.belrenor.sdk.basead.ui.guidetoclickv2.SwipeG2CV2View;

public final class SwipeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SwipeG2CV2View swipeView;

    public SwipeLayoutListener(SwipeG2CV2View swipeView) {
        this.swipeView = swipeView;
    }

    public final void startSwipe() {
        this.swipeView.startSwipeAnim();
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first means it runs once per registration, even though global
        // layout fires on every layout pass.
        this.swipeView.swipeContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        boolean ready;
        // swipeType 1 needs the horizontal view to have a width, and 2 needs the vertical view to
        // have a height. Any other type needs both cross views sized, width on one and height on
        // the other.
        switch(this.swipeView.swipeType) {
            case 1:
                ready = this.swipeView.horizontalView != null && this.swipeView.horizontalView.getWidth() > 0;
                break;
            case 2:
                ready = this.swipeView.verticalView != null && this.swipeView.verticalView.getHeight() > 0;
                break;
            default:
                ready = this.swipeView.crossWidthView != null && this.swipeView.crossWidthView.getWidth() > 0 && this.swipeView.crossHeightView != null && this.swipeView.crossHeightView.getHeight() > 0;
        }

        if (ready) {
            this.startSwipe();
        } else {
            // Views are not measured yet, so start from a later message instead
            this.swipeView.swipeContainer.post(() -> startSwipe());
        }

    }
}
