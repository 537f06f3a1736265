/*
 * Receives the bitmap produced by the BitmapProcessTask that EndCardLogoListener starts, and makes
 * it the end card view's background.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.belrenor.util.BitmapCallback;

public final class EndCardBackgroundCallback implements BitmapCallback {

    public final EndCardLogoListener listener;

    public EndCardBackgroundCallback(EndCardLogoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // The bitmap is kept in view.backgroundBitmap, and the background drawable is built from
        // that field.
        listener.view.backgroundBitmap = bitmap;
        listener.view.setBackgroundDrawable(new BitmapDrawable(listener.view.backgroundBitmap));
        if (listener.view.mListener != null) {
        }
    }

    @Override
    public final void onFailed() {
        if (listener.view.mListener != null) {
        }
    }
}
