// Stand-in for the belrenor SDK's end card view, not carried in this app: only the members that the v1 end card listeners use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrenor.basead.model.AdConfig;

public class EndCardView extends RelativeLayout {
    public AdConfig adConfig;
    public EndCardEventListener mListener;
    public View ctaView;
    public ImageView imageView;
    public Bitmap backgroundBitmap;

    public EndCardView(Context context) {
        super(context);
    }
}
