/*
 * Applies a loaded cover bitmap: it stores the bitmap on the view, calls onCoverLoaded and shows
 * the bitmap in the cover view. It then queues a BitmapProcessTask whose result
 * MediaBitmapCallback puts into blurImageView.
 */
package com.belrenor.v1;

import android.graphics.Bitmap;
import android.view.View;

import com.belrenor.util.BitmapProcessTask;
import com.belrenor.handler.MainHandlerHolder;

public final class MediaBitmapRunnable implements Runnable {

    public final MediaUrlImageListener listener;
    public final Bitmap bitmap;

    public MediaBitmapRunnable(MediaUrlImageListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The assignment runs before onCoverLoaded is called, so coverBitmap is already set inside
        // that callback.
        listener.view.onCoverLoaded(listener.view.coverBitmap = bitmap);
        listener.view.coverView.setImageBitmap(bitmap);
        listener.view.coverView.setVisibility(View.VISIBLE);
        MainHandlerHolder.getInstance().post(new BitmapProcessTask(listener.view.getContext(), bitmap, new MediaBitmapCallback(this)));
    }
}
