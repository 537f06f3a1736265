/*
 * Animator update listener that moves the orientation view's animated child along one axis by the
 * current animated value. The direction is chosen from the view's directionIndex on every frame,
 * so changing that index mid-animation redirects the motion.
 */
package com.belrenor.guideclick;

import android.animation.ValueAnimator;

import com.belrenor.sdk.basead.ui.guidetoclickv2.FullOrientationG2CV2View;

public final class FullOrientationAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final FullOrientationG2CV2View fullOrientationView;

    public FullOrientationAnimListener(FullOrientationG2CV2View fullOrientationView) {
        this.fullOrientationView = fullOrientationView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (this.fullOrientationView.animatedView != null) {
            // The cast assumes the animator produces Float values, and the value is applied as a
            // translation in pixels.
            float value = (Float)animator.getAnimatedValue();
            // directionIndex modulo 4 picks the direction: 1 moves down, 2 moves left, 3 moves
            // right, and 0 or a negative remainder moves up. For example, index 6 gives 2, so
            // translationX becomes -value, and index -1 gives -1, which falls to the upward
            // default.
            switch(this.fullOrientationView.directionIndex % 4) {
                case 1:
                    this.fullOrientationView.animatedView.setTranslationY(value);
                    break;
                case 2:
                    this.fullOrientationView.animatedView.setTranslationX(-value);
                    break;
                case 3:
                    this.fullOrientationView.animatedView.setTranslationX(value);
                    break;
                default:
                    this.fullOrientationView.animatedView.setTranslationY(-value);
            }
        }

    }
}
