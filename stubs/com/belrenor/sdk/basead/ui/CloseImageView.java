// Stand-in for the belrenor SDK's close button, not carried in this app: only the members that com.belrenor.v1.CloseHitRectRunnable use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageView;

public class CloseImageView extends ImageView {
    public Rect hitRect;
    public float hitScale = 1.0F;

    public CloseImageView(Context context) {
        super(context);
    }
}
