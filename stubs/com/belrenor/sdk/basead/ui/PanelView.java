// Stand-in for the belrenor SDK's panel view, not carried in this app: only the members that com.belrenor.v1.PanelImageListener use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PanelView extends RelativeLayout {
    public ImageView imageView;

    public PanelView(Context context) {
        super(context);
    }
}
