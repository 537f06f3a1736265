// Stand-in for the belrenor SDK's splash end card view, not carried in this app: only the members that the v1 end card listeners use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrenor.basead.model.AdConfig;

public class SplashEndCardView extends RelativeLayout {
    public AdConfig adConfig;
    public EndCardEventListener mListener;
    public View ctaButton;
    public ImageView iconView;
    public ImageView imageView;

    public SplashEndCardView(Context context) {
        super(context);
    }
}
