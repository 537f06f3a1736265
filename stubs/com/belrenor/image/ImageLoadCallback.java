// Stand-in for the belrenor SDK's image-load callback, not carried in this app: the SDK's image
// loader hands each loaded or failed url to it.
package com.belrenor.image;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onLoaded(String url, Bitmap bitmap);

    void onLoadFailed(String url);
}
