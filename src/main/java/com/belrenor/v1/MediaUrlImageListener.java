/*
 * Accepts a load result only for its own url and hands the bitmap to MediaBitmapRunnable through
 * view.post, so the view updates run on the UI thread.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.SimpleMediaATView;

public final class MediaUrlImageListener implements ImageLoadCallback {
    public final SimpleMediaATView view;
    public final String url;

    public MediaUrlImageListener(SimpleMediaATView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        if (TextUtils.equals(url, this.url)) {
            view.post(new MediaBitmapRunnable(this, bitmap));
        }
    }

    @Override
    public final void onLoadFailed(String url) {

    }
}
