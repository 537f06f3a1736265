/*
 * Shows a loaded bitmap in the splash end card's icon view when it belongs to the url given at
 * construction; loads for other urls and failures are ignored.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.SplashEndCardView;

public final class EndCardUrlImageListener implements ImageLoadCallback {

    public final SplashEndCardView view;
    /**
     * Fixed at construction, so each listener instance serves a single icon url.
     */
    public final String url;

    public EndCardUrlImageListener(SplashEndCardView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        if (TextUtils.equals(url, this.url)) {
            view.iconView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onLoadFailed(String url) {
    }
}
