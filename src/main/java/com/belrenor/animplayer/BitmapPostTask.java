/*
 * Runnable that sizes the loader's image view to its player view. It reads the width and height
 * when it runs, not when it was created, so a layout pass between posting and running is
 * reflected.
 */
package com.belrenor.animplayer;

import android.graphics.Bitmap;

public final class BitmapPostTask implements Runnable {

    public final BaseMainImageLoader owner;
    public final Bitmap bitmap;

    public BitmapPostTask(BaseMainImageLoader owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    public void run() {
        int viewWidth = owner.view.getWidth();
        int viewHeight = owner.view.getHeight();
        owner.imageView.setBitmapAndResize(bitmap, viewWidth, viewHeight);
    }
}
