/*
 * Shows a loaded bitmap in the splash view's image view only when the loaded url equals the
 * offer's icon url; failed loads are ignored.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.AsseblemSplashATView;

public final class AssemblySplashImageListener implements ImageLoadCallback {

    public final AsseblemSplashATView view;

    public AssemblySplashImageListener(AsseblemSplashATView view) {
        this.view = view;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        // TextUtils.equals treats two nulls as equal, so a null url matches a null iconUrl.
        if (TextUtils.equals(url, view.offer.iconUrl)) {
            view.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onLoadFailed(String url) {
    }
}
