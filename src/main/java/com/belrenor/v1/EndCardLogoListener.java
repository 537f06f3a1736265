/*
 * Loads the end card's main image: when the offer's image url arrives, the bitmap is shown in the
 * view's image view and queued on the main handler in a BitmapProcessTask, whose result
 * EndCardBackgroundCallback sets as the view's background.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.util.BitmapProcessTask;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.image.ImageLoadCallback;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.sdk.basead.ui.EndCardView;

public final class EndCardLogoListener implements ImageLoadCallback {

    public final EndCardView view;
    /**
     * Offer whose imageUrl decides which load results are accepted.
     */
    public final AdOffer adData;

    public EndCardLogoListener(EndCardView endCardView, AdOffer adData) {
        this.view = endCardView;
        this.adData = adData;
    }

    @Override
    public final void onLoaded(String url, final Bitmap bitmap) {
        // Matched against the offer's imageUrl, so loads for any other url are ignored.
        if (TextUtils.equals(url, adData.imageUrl)) {
            view.imageView.setImageBitmap(bitmap);
            // Passing this listener lets EndCardBackgroundCallback reach the same end card view
            // through listener.view.
            MainHandlerHolder.getInstance().post(new BitmapProcessTask(view.getContext(), bitmap, new EndCardBackgroundCallback(this)));
        }
    }

    @Override
    public final void onLoadFailed(String url) {
        if (view.mListener != null) {
        }
    }
}
