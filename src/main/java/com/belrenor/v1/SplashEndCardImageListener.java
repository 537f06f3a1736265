/*
 * Sets any non-null loaded bitmap on the splash end card's image view without checking its url;
 * null bitmaps and failed loads are ignored.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;

import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.SplashEndCardView;

public final class SplashEndCardImageListener implements ImageLoadCallback {

    public final SplashEndCardView view;

    public SplashEndCardImageListener(SplashEndCardView view) {
        this.view = view;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        if (bitmap != null) {
            view.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onLoadFailed(String url) {
    }
}
