// Stand-in for the belrenor SDK's media ad view, not carried in this app: only the members that com.belrenor.v1.AdCloseClickListener use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.belrenor.basead.render.AdHolder;

public abstract class BaseMediaATView extends RelativeLayout {
    public AdHolder adHolder;

    public BaseMediaATView(Context context) {
        super(context);
    }
}
