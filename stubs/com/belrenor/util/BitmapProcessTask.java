// Stand-in for the belrenor SDK's bitmap post-processing task: makes the blurred background copy of
// an ad image (scaled down and back up with filtering) and hands it to the callback.
package com.belrenor.util;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapProcessTask implements Runnable {
    public final Context context;
    public final Bitmap bitmap;
    public final BitmapCallback callback;

    public BitmapProcessTask(Context context, Bitmap bitmap, BitmapCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8), Math.max(1, bitmap.getHeight() / 8), true);
            callback.onSuccess(Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true));
        } catch (Throwable t) {
            callback.onFailed();
        }
    }
}
