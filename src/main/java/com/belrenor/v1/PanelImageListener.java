/*
 * Shows a loaded bitmap in the panel view's image view when its url equals the one given at
 * construction; other urls and failed loads change nothing.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.PanelView;

public final class PanelImageListener implements ImageLoadCallback {

    public final PanelView view;
    public final String url;

    public PanelImageListener(PanelView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        if (TextUtils.equals(url, this.url)) {
            view.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onLoadFailed(String url) {
    }
}
