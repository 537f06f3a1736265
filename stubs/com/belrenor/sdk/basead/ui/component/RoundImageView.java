// Stand-in for the belrenor SDK's rounded image view, not carried in this app: only the members that com.belrenor.v1.SplashImageLoadListener use.
package com.belrenor.sdk.basead.ui.component;

import android.content.Context;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }
}
