/*
 * Image load callback that puts a loaded bitmap into the chop view's image view. The image view is
 * read when the callback fires, so if it is null at that moment the bitmap is dropped.
 */
package com.belrenor.guideclick;

import android.graphics.Bitmap;

import com.belrenor.sdk.basead.ui.guidetoclickv2.ChopOnceG2CV2View;
import com.belrenor.image.ImageLoadCallback;

public final class ChopOnceImageListener implements ImageLoadCallback {
    public final ChopOnceG2CV2View chopView;

    public ChopOnceImageListener(ChopOnceG2CV2View chopView) {
        this.chopView = chopView;
    }

    /**
     * A failed load leaves the image view unchanged.
     */
    @Override
    public final void onLoadFailed(String url) {
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        if (this.chopView.imageView != null) {
            this.chopView.imageView.setImageBitmap(bitmap);
        }

    }
}
