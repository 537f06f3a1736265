// Stand-in for the belrenor SDK's bitmap post-process callback, which BitmapProcessTask answers.
package com.belrenor.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFailed();
}
