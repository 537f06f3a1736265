/*
 * Last step of the cover-image chain: takes the bitmap from BitmapProcessTask, shows it in the
 * view's blurImageView and makes that view visible; a failure leaves it untouched.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.view.View;

import com.belrenor.util.BitmapCallback;

public final class MediaBitmapCallback implements BitmapCallback {

    public final MediaBitmapRunnable runnable;

    public MediaBitmapCallback(MediaBitmapRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        runnable.listener.view.blurImageView.setImageBitmap(bitmap);
        runnable.listener.view.blurImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed() {
    }
}
