/*
 * Image load callback that puts a loaded bitmap into a fixed ImageView. It skips the bitmap if
 * that ImageView was given as null, and ignores failures.
 */
package com.belrenor.guideclick;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belrenor.image.ImageLoadCallback;

public final class ImageViewBitmapListener implements ImageLoadCallback {
    public final ImageView imageView;

    public ImageViewBitmapListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onLoadFailed(String url) {
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        if (this.imageView != null) {
            this.imageView.setImageBitmap(bitmap);
        }

    }
}
