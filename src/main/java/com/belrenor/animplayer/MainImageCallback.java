/*
 * Receives the processed background bitmap from BitmapProcessTask and sets it on the player view's
 * background image view. Failures are ignored, so the background keeps what it showed before.
 */
package com.belrenor.animplayer;

import android.graphics.Bitmap;

import com.belrenor.util.BitmapCallback;

public final class MainImageCallback implements BitmapCallback {

    public final BaseMainImageLoader owner;

    public MainImageCallback(BaseMainImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        owner.view.backgroundImageView.setImageBitmap(bitmap);
    }
}
