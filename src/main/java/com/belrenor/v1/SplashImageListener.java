/*
 * When the offer's main image loads, hides the default image view if there is one and shows the
 * bitmap in the splash image view; other urls and failures are ignored.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.BaseSdkSplashATView;

public final class SplashImageListener implements ImageLoadCallback {

    public final BaseSdkSplashATView view;

    public SplashImageListener(BaseSdkSplashATView view) {
        this.view = view;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        if (TextUtils.equals(url, view.offer.imageUrl)) {
            // defaultImageView is optional, so it is hidden only when present, while
            // splashImageView is used without a null check.
            if (view.defaultImageView != null) {
                view.defaultImageView.setVisibility(View.GONE);
            }
            view.splashImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onLoadFailed(String url) {
    }
}
