/*
 * Handles the main image load for a base player view. A failure is reported as an error. A bitmap
 * for the current imageUrl is posted to the image view for sizing, and it is also handed to a
 * BitmapProcessTask whose result becomes the background image through MainImageCallback.
 */
package com.belrenor.animplayer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.error.ErrorInfo;
import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.WrapRoundImageView;
import com.belrenor.sdk.basead.ui.animplayerview.BaseMainAnimPlayerView;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.util.BitmapCallback;
import com.belrenor.util.BitmapProcessTask;

public final class BaseMainImageLoader implements ImageLoadCallback {

    public final BaseMainAnimPlayerView view;
    public final WrapRoundImageView imageView;

    public BaseMainImageLoader(BaseMainAnimPlayerView view, WrapRoundImageView imageView) {
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public void onLoadFailed(String url) {
        view.notifyError(new ErrorInfo("40003", "Animation render fail"));
    }

    @Override
    public void onLoaded(String url, final Bitmap bitmap) {
        if (TextUtils.equals(url, view.imageUrl)) {
            // set origin image resource
            if (imageView != null) {
                // Posting to the image view defers the resize until the view's queue runs, when
                // BitmapPostTask reads the player view's current width and height.
                imageView.post(new BitmapPostTask(this, bitmap));
            }

            // set background image resource
            if (view.backgroundImageView != null && bitmap != null) {
                BitmapCallback imageResponse = new MainImageCallback(this);
                MainHandlerHolder.getInstance().post(new BitmapProcessTask(view.getContext(), bitmap, imageResponse));
            }
        }
    }
}
