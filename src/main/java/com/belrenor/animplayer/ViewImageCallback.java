/*
 * Receives the processed bitmap requested by a ResizedImageLoader and shows it in the player
 * view's background image view. A failed process leaves the background unchanged.
 */
package com.belrenor.animplayer;

import android.graphics.Bitmap;

import com.belrenor.util.BitmapCallback;

public final class ViewImageCallback implements BitmapCallback {

    public final ResizedImageLoader owner;

    public ViewImageCallback(ResizedImageLoader owner) {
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
