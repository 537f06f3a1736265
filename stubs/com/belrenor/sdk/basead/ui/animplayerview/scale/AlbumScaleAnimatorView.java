// Stand-in for the belrenor SDK's album zoom animator (a renderer, not rebuilt), not carried in this app: only the members that com.belrenor.animplayer.AlbumScaleLoadCallback use.
package com.belrenor.sdk.basead.ui.animplayerview.scale;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class AlbumScaleAnimatorView extends ImageView {
    public Object bitmapResources;
    public boolean started;

    public AlbumScaleAnimatorView(Context context) {
        super(context);
    }

    public void setBitmapResources(Object bitmapResources) {
        this.bitmapResources = bitmapResources;
    }

    public void addMainView(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void start() {
        this.started = true;
    }
}
