/*
 * Sets the media ad view's icon once the offer's icon url finishes loading; results for other urls
 * and failed loads are ignored.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.MediaATView;

public final class MediaAdImageListener implements ImageLoadCallback {

    public final MediaATView view;

    public MediaAdImageListener(MediaATView view) {
        this.view = view;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        // view.offer must be non-null when this callback runs, or reading iconUrl throws.
        if (TextUtils.equals(view.offer.iconUrl, url)) {
            view.iconView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onLoadFailed(String url) {
    }
}
