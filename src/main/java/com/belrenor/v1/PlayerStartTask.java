package com.belrenor.v1;

import android.view.View;

/**
 * The player has started: the loading image stops and hides.
 */
public final class PlayerStartTask implements Runnable {
    public final LoadingViewHolder holder;

    public PlayerStartTask(LoadingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Stops the infinite spin LoadingImageRunnable started, then hides the image.
        holder.loadingImage.clearAnimation();
        holder.loadingImage.setVisibility(View.GONE);
    }
}
