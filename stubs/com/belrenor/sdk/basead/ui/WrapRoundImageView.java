// Stand-in for the belrenor SDK's rounded image view, not carried in this app: only the members that the animplayer loaders and com.belrenor.v1.CardImageRunnable use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class WrapRoundImageView extends ImageView {
    public WrapRoundImageView(Context context) {
        super(context);
    }

    /** Shows the bitmap scaled to the given size; a size not yet known keeps the bitmap's own. */
    public void setBitmapAndResize(Bitmap bitmap, int width, int height) {
        if (bitmap != null && width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        setImageBitmap(bitmap);
    }
}
