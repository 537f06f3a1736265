/*
 * Adds the holder's loading image to its container, centred at a square of holder.sizePx pixels,
 * with layout params that match the container type; LoadingViewHolder.showLoadingView posts it to
 * the container.
 */
package com.belrenor.v1;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class AddLoadingViewRunnable implements Runnable {

    public final LoadingViewHolder holder;

    public AddLoadingViewRunnable(LoadingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Any exception from addView, such as IllegalStateException when the image still has a
        // parent, is swallowed so the posted task cannot crash the UI thread.
        try {
            // Only RelativeLayout and FrameLayout containers are handled; for any other ViewGroup
            // the image is not added.
            if (holder.container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(holder.sizePx, holder.sizePx);
                rlLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.container.addView(holder.loadingImage, rlLayoutParams);
            } else if (holder.container instanceof FrameLayout) {
                FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(holder.sizePx, holder.sizePx);
                flLayoutParams.gravity = Gravity.CENTER;
                holder.container.addView(holder.loadingImage, flLayoutParams);
            }
        } catch (Throwable throwable) {
        }
    }
}
