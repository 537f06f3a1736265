/*
 * Puts the bitmap that BitmapProcessTask produces into the SplashImageLoadListener's round image
 * view; a failed run leaves that view untouched.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;

import com.belrenor.util.BitmapCallback;

public final class HolderBitmapCallback implements BitmapCallback {

    public final SplashImageLoadListener holder;

    public HolderBitmapCallback(SplashImageLoadListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        holder.imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onFailed() {
    }
}
