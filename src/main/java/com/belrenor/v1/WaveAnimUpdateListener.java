/*
 * Drives the wave effect of a guide-to-click view from a ValueAnimator. Each frame moves the wave
 * centre between the guide's start and end centres and varies its radius between minRadius and
 * maxRadius. The wave is hidden once the animated value passes a threshold.
 */
package com.belrenor.v1;

import android.animation.ValueAnimator;
import android.view.View;

import com.belrenor.sdk.basead.ui.SimpleGuideToClickView;
import com.belrenor.sdk.basead.ui.WaveAnimImageView;

import app.util.ViewStringHelper;

public final class WaveAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SimpleGuideToClickView guideView;
    public final WaveAnimImageView waveView;

    public WaveAnimUpdateListener(SimpleGuideToClickView guideView, WaveAnimImageView waveView) {
        this.guideView = guideView;
        this.waveView = waveView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires the animator to produce Float values, as one built with
        // ValueAnimator.ofFloat does.
        float fraction = (float) valueAnimator.getAnimatedValue();
        if (fraction > 0.71428573F) {
            waveView.setVisibility(View.INVISIBLE);
            return;
        }
        // Rescales the part below the threshold to 0..1, so a value at half the threshold becomes
        // 0.5.
        fraction = fraction / 0.71428573F;
        float lerpCenterX = ViewStringHelper.lerp(guideView.endCenterX, guideView.startCenterX, fraction, guideView.startCenterX);
        float lerpCenterY = ViewStringHelper.lerp(guideView.endCenterY, guideView.startCenterY, fraction, guideView.startCenterY);
        float lerpRadius;
        // radius shrinks during the first 20% of the animation, then grows again
        if (fraction < 0.2) {
            // Example with minRadius 10 and maxRadius 30: fraction 0.1 gives 10 + 0.5*20 = 20,
            // fraction 0.2 gives 10, fraction 0.6 gives 20 again and fraction 1 gives 30.
            lerpRadius = (float) (guideView.minRadius + (1 - fraction * 1.F / 0.2) * (guideView.maxRadius - guideView.minRadius));
        } else {
            lerpRadius = (float) (guideView.minRadius + ((fraction - 0.2) * 1.d / 0.8) * (guideView.maxRadius - guideView.minRadius));
        }
        try {
            // Parameters are applied only while the guide view is visible, and the wave is made
            // visible again if an earlier frame past the threshold hid it; any exception during
            // the update is swallowed.
            if (guideView.getVisibility() == View.VISIBLE) {
                waveView.setWaveAnimParams(new WaveAnimParams(lerpCenterX, lerpCenterY, lerpRadius));
                if (waveView.getVisibility() != View.VISIBLE) {
                    waveView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
        }
    }
}
