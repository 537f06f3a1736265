// Stand-in for the belrenor SDK's media ad view, not carried in this app: only the members that com.belrenor.v1.MediaAdImageListener use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;

import com.belrenor.basead.model.AdOffer;

public abstract class MediaATView extends BaseMediaATView {
    public AdOffer offer;
    public ImageView iconView;

    public MediaATView(Context context) {
        super(context);
    }
}
