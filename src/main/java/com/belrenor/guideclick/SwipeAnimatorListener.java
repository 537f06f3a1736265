/*
 * Animator listener that hands the end of the swipe animation back to the swipe view through its
 * static onSwipeAnimEnd. Only the end event is handled; other animator events use the adapter's
 * empty defaults.
 */
package com.belrenor.guideclick;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrenor.sdk.basead.ui.guidetoclickv2.SwipeG2CV2View;

public final class SwipeAnimatorListener extends AnimatorListenerAdapter {
    public final SwipeG2CV2View swipeView;

    public SwipeAnimatorListener(SwipeG2CV2View swipeView) {
        this.swipeView = swipeView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SwipeG2CV2View.onSwipeAnimEnd(this.swipeView);
    }
}
