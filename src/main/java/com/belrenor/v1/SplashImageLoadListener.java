/*
 * Handles the card splash's main image load. For the offer's image url it posts CardImageRunnable
 * to the container and queues a BitmapProcessTask on the main handler, whose result
 * HolderBitmapCallback puts into imageView. The listener carries the container, logo view and
 * image view so these follow-up tasks can reach them.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.belrenor.util.BitmapProcessTask;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.AsseblemCardSplashATView;
import com.belrenor.sdk.basead.ui.WrapRoundImageView;
import com.belrenor.sdk.basead.ui.component.RoundImageView;

public final class SplashImageLoadListener implements ImageLoadCallback {

    public final AsseblemCardSplashATView splashView;
    public final FrameLayout container;
    public final WrapRoundImageView logoView;
    /**
     * Target of the processed bitmap that HolderBitmapCallback sets.
     */
    public final RoundImageView imageView;

    public SplashImageLoadListener(AsseblemCardSplashATView splashView, FrameLayout container, WrapRoundImageView logoView, RoundImageView imageView) {
        this.splashView = splashView;
        this.container = container;
        this.logoView = logoView;
        this.imageView = imageView;
    }


    @Override
    public final void onLoaded(String url, final Bitmap bitmap) {
        if (TextUtils.equals(url, splashView.offer.imageUrl)) {
            // CardImageRunnable gets the raw bitmap through the container post, while imageView
            // later gets the processed version through HolderBitmapCallback.
            container.post(new CardImageRunnable(this, bitmap));
            MainHandlerHolder.getInstance().post(new BitmapProcessTask(splashView.getContext(), bitmap, new HolderBitmapCallback(this)));
        }
    }

    @Override
    public final void onLoadFailed(String url) {
    }
}
