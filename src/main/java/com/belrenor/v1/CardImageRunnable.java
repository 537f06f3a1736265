package com.belrenor.v1;

import android.graphics.Bitmap;

/**
 * Puts the card image into the logo view at the container's size when it runs.
 */
public final class CardImageRunnable implements Runnable {
    public final SplashImageLoadListener listener;
    public final Bitmap bitmap;

    public CardImageRunnable(SplashImageLoadListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The container's size is read when the task runs, not when it is built; before layout it
        // may be zero.
        listener.logoView.setBitmapAndResize(bitmap, listener.container.getWidth(), listener.container.getHeight());
    }
}
