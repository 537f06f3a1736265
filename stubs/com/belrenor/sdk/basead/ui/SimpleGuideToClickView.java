// Stand-in for the belrenor SDK's click guide view, not carried in this app: only the members that com.belrenor.v1.WaveAnimUpdateListener use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.view.View;

public class SimpleGuideToClickView extends View {
    public float startCenterX;
    public float startCenterY;
    public float endCenterX;
    public float endCenterY;
    public float minRadius;
    public float maxRadius;

    public SimpleGuideToClickView(Context context) {
        super(context);
    }
}
