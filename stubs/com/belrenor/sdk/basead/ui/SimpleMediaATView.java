// Stand-in for the belrenor SDK's media ad view, not carried in this app: only the members that the v1 media cover listeners use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class SimpleMediaATView extends BaseMediaATView {
    public Bitmap coverBitmap;
    public ImageView coverView;
    public ImageView blurImageView;

    public SimpleMediaATView(Context context) {
        super(context);
    }

    public abstract void onCoverLoaded(Bitmap bitmap);
}
