/*
 * Image load callback that puts a loaded bitmap into the lucky bag view's image view. The image
 * view is read when the callback fires, so the bitmap is dropped if it is null then. A failed load
 * changes nothing.
 */
package com.belrenor.guideclick;

import android.graphics.Bitmap;

import com.belrenor.sdk.basead.ui.guidetoclickv2.LuckyBagG2CV2View;
import com.belrenor.image.ImageLoadCallback;

public final class LuckyBagImageListener implements ImageLoadCallback {
    public final LuckyBagG2CV2View luckyBagView;

    public LuckyBagImageListener(LuckyBagG2CV2View luckyBagView) {
        this.luckyBagView = luckyBagView;
    }

    @Override
    public final void onLoadFailed(String url) {
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        if (this.luckyBagView.imageView != null) {
            this.luckyBagView.imageView.setImageBitmap(bitmap);
        }

    }
}
