/*
 * Image load callback that puts any loaded bitmap into the given ImageView, whatever URL it came
 * from; a null view is skipped and failed loads change nothing.
 */
package com.belrenor.basead.incentive;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belrenor.image.ImageLoadCallback;

public final class ImageViewLoadCallback implements ImageLoadCallback {
    public final ImageView imageView;

    public ImageViewLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        if (this.imageView != null) {
            this.imageView.setImageBitmap(bitmap);
        }

    }

    @Override
    public final void onLoadFailed(String url) {
    }
}
