/*
 * Starts an endless rotation of the holder's loading image; PlayerStartTask later clears it and
 * hides the image.
 */
package com.belrenor.v1;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Spins the loading image, one turn a second, until the player starts.
 */
public final class LoadingImageRunnable implements Runnable {
    public final LoadingViewHolder holder;

    public LoadingImageRunnable(LoadingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The pivot is half the view's own width and height, so the image turns about its centre
        // from 0 to 360 degrees.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        // Linear timing keeps the speed even across each restart of the loop, with no easing at
        // the seam.
        rotate.setInterpolator(new LinearInterpolator());
        holder.loadingImage.startAnimation(rotate);
    }
}
