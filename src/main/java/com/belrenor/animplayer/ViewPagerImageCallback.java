/*
 * Receives the processed bitmap that ViewPagerImageLoader requested and sets it on the pager
 * player view's background view. Failures are ignored and leave that background as it was.
 */
package com.belrenor.animplayer;

import android.graphics.Bitmap;

import com.belrenor.util.BitmapCallback;

public final class ViewPagerImageCallback implements BitmapCallback {

    public final ViewPagerImageLoader owner;

    public ViewPagerImageCallback(ViewPagerImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        owner.view.pagerBackgroundView.setImageBitmap(bitmap);
    }
}
