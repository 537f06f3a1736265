// Stand-in for the belrenor SDK's image loader callback, not carried in this app.
package com.belrenor.image;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onImageLoaded(String url, Bitmap bitmap);

    void onLoadFailed(String url);
}
