// Stand-in for the belrenor SDK's full-cover guide-to-click view, not carried in this app.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class GuideToClickView extends FrameLayout {
    public GuideToClickView(Context context) {
        super(context);
    }
}
