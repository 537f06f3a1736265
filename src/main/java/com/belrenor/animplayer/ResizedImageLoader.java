/*
 * On a successful load of the view's current imageUrl, it sets the main image at the width and
 * height fixed at construction. It also sends the bitmap through BitmapProcessTask to become the
 * background via ViewImageCallback, and fades both images in. Load failures are reported to the
 * view as an error.
 */
package com.belrenor.animplayer;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;

import com.belrenor.error.ErrorInfo;
import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.animplayerview.BaseAnimPlayerView;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.util.BitmapCallback;
import com.belrenor.util.BitmapProcessTask;

public final class ResizedImageLoader implements ImageLoadCallback {

    public final BaseAnimPlayerView view;
    public final int width;
    public final int height;

    public ResizedImageLoader(BaseAnimPlayerView view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onLoadFailed(String url) {
        view.notifyError(new ErrorInfo("40003", "Animation render fail"));
    }

    @Override
    public void onLoaded(String url, Bitmap bitmap) {
        if (TextUtils.equals(url, view.imageUrl)) {
            view.mainImageView.setBitmapAndResize(bitmap, width, height);
            BitmapCallback imageResponse = new ViewImageCallback(this);
            MainHandlerHolder.getInstance().post(new BitmapProcessTask(view.getContext(), bitmap, imageResponse));

            // One 100 ms fade from 30% to full opacity is shared by both image views; setFillAfter
            // keeps them fully opaque after it ends.
            AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
            animation.setFillAfter(true);
            animation.setDuration(100);
            view.mainImageView.startAnimation(animation);
            view.backgroundImageView.startAnimation(animation);
        }
    }
}
